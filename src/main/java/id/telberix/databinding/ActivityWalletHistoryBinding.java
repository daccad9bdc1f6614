/*
 * Gives callers the wallet history screen's tab strip, page pager and included toolbar row through
 * static factories. The inflate overloads build the tree from activity_wallet_history. The bind
 * overloads adopt a tree inflated elsewhere. ViewDataBinding performs the work in both cases and
 * returns the subclass that fills the final fields.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.telberix.R;

/**
 * Typed access to the views of activity_wallet_history. Each field is a view with an id in that
 * layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityWalletHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutWallet;

  /**
   * Holds the binding of the included toolbar row; the row's views are reached through it.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  @NonNull
  public final ViewPager viewPagerWallet;

  protected ActivityWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutWallet, RowWalletToolbarGradientBinding toolbarWalletHistory,
      ViewPager viewPagerWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutWallet = tabLayoutWallet;
    this.toolbarWalletHistory = toolbarWalletHistory;
    // Declares the toolbar binding contained in this one, so rebinding and the lifecycle owner
    // reach it through this binding.
    setContainedBinding(this.toolbarWalletHistory);
    this.viewPagerWallet = viewPagerWallet;
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ActivityWalletHistoryBinding>inflateInternal(inflater, R.layout.activity_wallet_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attaching, leaving the caller to insert the returned root view.
    return ViewDataBinding.<ActivityWalletHistoryBinding>inflateInternal(inflater, R.layout.activity_wallet_history, null, false, component);
  }

  public static ActivityWalletHistoryBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_wallet_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives this layout's id so the library selects the matching class, then narrows the result to
    // this type.
    return (ActivityWalletHistoryBinding)bind(component, view, R.layout.activity_wallet_history);
  }
}
