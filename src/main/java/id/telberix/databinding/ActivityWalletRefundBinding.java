/*
 * Gives callers the refund screen's submit button, amount field, mobile-number field and included
 * toolbar row through static factories. The inflate overloads create the tree from
 * activity_wallet_refund. The bind overloads wrap a tree that already exists. Each factory hands
 * off to ViewDataBinding, which returns the subclass that fills these final fields.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;

/**
 * Typed access to the views of activity_wallet_refund. Each field is a view with an id in that
 * layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityWalletRefundBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletRefund;

  @NonNull
  public final EditText edtWalletAmountRefund;

  @NonNull
  public final EditText edtWalletMobileNumberRefund;

  /**
   * Holds the binding of the included toolbar row; the row's own views are accessed through it.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarOVOWallet;

  protected ActivityWalletRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnSubmitWalletRefund, EditText edtWalletAmountRefund,
      EditText edtWalletMobileNumberRefund, RowWalletToolbarGradientBinding toolbarOVOWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletRefund = btnSubmitWalletRefund;
    this.edtWalletAmountRefund = edtWalletAmountRefund;
    this.edtWalletMobileNumberRefund = edtWalletMobileNumberRefund;
    this.toolbarOVOWallet = toolbarOVOWallet;
    // Marks the toolbar binding as contained here, so its rebind requests and lifecycle owner come
    // through this binding.
    setContainedBinding(this.toolbarOVOWallet);
  }

  @NonNull
  public static ActivityWalletRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which remains null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true; a null root is accepted.
    return ViewDataBinding.<ActivityWalletRefundBinding>inflateInternal(inflater, R.layout.activity_wallet_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityWalletRefundBinding>inflateInternal(inflater, R.layout.activity_wallet_refund, null, false, component);
  }

  public static ActivityWalletRefundBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_wallet_refund.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies this layout's id so the library picks the matching binding class, then casts the
    // result to this type.
    return (ActivityWalletRefundBinding)bind(component, view, R.layout.activity_wallet_refund);
  }
}
