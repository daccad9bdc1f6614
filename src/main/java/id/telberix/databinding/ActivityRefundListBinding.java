/*
 * Typed handle on activity_refund_list: the static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass passes
 * the located views into the protected constructor. The included toolbar's binding is registered
 * as contained so its pending bindings run with this one.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

/**
 * Typed access to the views of activity_refund_list. Each field is a view with an id in that
 * layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityRefundListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewListRefund;

  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  @NonNull
  public final WalletMediumTextView txtRefundNotFound;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are stored as
   * given, with no null check.
   */
  protected ActivityRefundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listViewListRefund, RowWalletToolbarGradientBinding toolbarWalletHistory,
      WalletMediumTextView txtRefundNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewListRefund = listViewListRefund;
    this.toolbarWalletHistory = toolbarWalletHistory;
    // Registered right after assignment so the child binding is rebound through this one rather
    // than on its own schedule.
    setContainedBinding(this.toolbarWalletHistory);
    this.txtRefundNotFound = txtRefundNotFound;
  }

  @NonNull
  public static ActivityRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundListBinding>inflateInternal(inflater, R.layout.activity_refund_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is inflated detached, and the caller must add binding.getRoot() to
    // a view hierarchy.
    return ViewDataBinding.<ActivityRefundListBinding>inflateInternal(inflater, R.layout.activity_refund_list, null, false, component);
  }

  public static ActivityRefundListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding class up by layout id and binds it to an already inflated view.
    return (ActivityRefundListBinding)bind(component, view, R.layout.activity_refund_list);
  }
}
