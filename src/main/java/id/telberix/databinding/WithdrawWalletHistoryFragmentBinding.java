/*
 * Obtains the binding for withdraw_wallet_history_fragment, by inflating the layout or by wrapping
 * a view inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which give
 * R.layout.withdraw_wallet_history_fragment to ViewDataBinding. The library then returns the
 * concrete binding, and the constructor here takes the views in the order ListView, LinearLayout,
 * TextView.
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
 * Typed access to the views of withdraw_wallet_history_fragment. Each field is a view with an id
 * in that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class WithdrawWalletHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewWalletHistoryFragment;

  @NonNull
  public final LinearLayout lnrWithdrawWalletHistory;

  @NonNull
  public final TextView txtWithdrawWalletHistoryNotFound;

  /**
   * The three views are stored only after super returns; _localFieldCount is the number of
   * observed fields that the subclass tracks.
   */
  protected WithdrawWalletHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listViewWalletHistoryFragment,
      LinearLayout lnrWithdrawWalletHistory, TextView txtWithdrawWalletHistoryNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewWalletHistoryFragment = listViewWalletHistoryFragment;
    this.lnrWithdrawWalletHistory = lnrWithdrawWalletHistory;
    this.txtWithdrawWalletHistoryNotFound = txtWithdrawWalletHistoryNotFound;
  }

  /**
   * A non-null root with attachToRoot false gives the inflated root its layout params but leaves
   * it unattached.
   */
  @NonNull
  public static WithdrawWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent; anything else makes the library throw
   * IllegalArgumentException.
   */
  @NonNull
  @Deprecated
  public static WithdrawWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawWalletHistoryFragmentBinding>inflateInternal(inflater, R.layout.withdraw_wallet_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, layout params on the layout's root are not applied and the returned view has
   * no parent.
   */
  @NonNull
  @Deprecated
  public static WithdrawWalletHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WithdrawWalletHistoryFragmentBinding>inflateInternal(inflater, R.layout.withdraw_wallet_history_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from withdraw_wallet_history_fragment; nothing new is inflated.
   */
  public static WithdrawWalletHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawWalletHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawWalletHistoryFragmentBinding)bind(component, view, R.layout.withdraw_wallet_history_fragment);
  }
}
