/*
 * Obtains the binding for topup_wallet_history_fragment, by inflating the layout or by wrapping a
 * copy that is already inflated. Overloads with no component supply
 * DataBindingUtil.getDefaultComponent() and defer to deprecated ones, which pass
 * R.layout.topup_wallet_history_fragment to ViewDataBinding. The concrete subclass locates the
 * ListView, LinearLayout and TextView and hands them, in that order, to the constructor here.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of topup_wallet_history_fragment. Each field is a view with an id in
 * that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class TopupWalletHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewToupupHistoryFragment;

  @NonNull
  public final LinearLayout lnrToupupWalletHistory;

  @NonNull
  public final TextView txtToupupWalletHistoryNotFound;

  /**
   * TopupWalletHistoryFragmentBindingImpl passes 0 for _localFieldCount; the three views are
   * stored only after super returns.
   */
  protected TopupWalletHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listViewToupupHistoryFragment,
      LinearLayout lnrToupupWalletHistory, TextView txtToupupWalletHistoryNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewToupupHistoryFragment = listViewToupupHistoryFragment;
    this.lnrToupupWalletHistory = lnrToupupWalletHistory;
    this.txtToupupWalletHistoryNotFound = txtToupupWalletHistoryNotFound;
  }

  /**
   * A non-null root with attachToRoot false lends its layout params to the inflated root but does
   * not add the view to it.
   */
  @NonNull
  public static TopupWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, or the library throws
   * IllegalArgumentException.
   */
  @NonNull
  @Deprecated
  public static TopupWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopupWalletHistoryFragmentBinding>inflateInternal(inflater, R.layout.topup_wallet_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TopupWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, layout params set on the layout's root are not applied and the view returned
   * is detached.
   */
  @NonNull
  @Deprecated
  public static TopupWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopupWalletHistoryFragmentBinding>inflateInternal(inflater, R.layout.topup_wallet_history_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static TopupWalletHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopupWalletHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopupWalletHistoryFragmentBinding)bind(component, view, R.layout.topup_wallet_history_fragment);
  }
}
