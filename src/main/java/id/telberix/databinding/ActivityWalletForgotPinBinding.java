/*
 * Gives callers the PIN-reset screen's update button, OTP text field, PIN text field and included
 * toolbar row through static factories. The inflate overloads build the tree from
 * activity_wallet_forgot_pin. The bind overloads wrap an existing tree. Each factory delegates to
 * ViewDataBinding, which returns the subclass that assigns the final fields.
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
 * Typed access to the views of activity_wallet_forgot_pin. Each field is a view with an id in that
 * layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityWalletForgotPinBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnWalletUpdate;

  @NonNull
  public final EditText edtWalletOTP;

  @NonNull
  public final EditText edtWalletPIN;

  /**
   * Holds the binding of the included toolbar row; its views are reached through this object.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  protected ActivityWalletForgotPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WalletBoldButton btnWalletUpdate, EditText edtWalletOTP,
      EditText edtWalletPIN, RowWalletToolbarGradientBinding toolbarWalletHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWalletUpdate = btnWalletUpdate;
    this.edtWalletOTP = edtWalletOTP;
    this.edtWalletPIN = edtWalletPIN;
    this.toolbarWalletHistory = toolbarWalletHistory;
    // Registers the toolbar binding as contained, so its rebind requests and lifecycle owner are
    // routed through this binding.
    setContainedBinding(this.toolbarWalletHistory);
  }

  @NonNull
  public static ActivityWalletForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ActivityWalletForgotPinBinding>inflateInternal(inflater, R.layout.activity_wallet_forgot_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view somewhere.
    return ViewDataBinding.<ActivityWalletForgotPinBinding>inflateInternal(inflater, R.layout.activity_wallet_forgot_pin, null, false, component);
  }

  public static ActivityWalletForgotPinBinding bind(@NonNull View view) {
    // The view must be the root of a tree built from activity_wallet_forgot_pin.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletForgotPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands over this layout's id so the library chooses the matching binding class, then casts
    // the general result.
    return (ActivityWalletForgotPinBinding)bind(component, view, R.layout.activity_wallet_forgot_pin);
  }
}
