/*
 * Gives typed access to the views of the activity_purchase_entitty layout: a submit button, name
 * and amount text views, a spinner, a description text and an included toolbar. Static factories
 * either inflate that layout or attach to a view already inflated from it, passing
 * R.layout.activity_purchase_entitty to ViewDataBinding, which builds the concrete subclass and
 * fills the final fields through the protected constructor. The toolbar is itself a binding and is
 * registered as a child so its rebinds run through this one.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;

public abstract class ActivityPurchaseEntittyBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletWithdraw;

  @NonNull
  public final TextView entityAmount;

  @NonNull
  public final TextView entityName;

  @NonNull
  public final Spinner spinnerEmiOption;

  /**
   * Binding of the included toolbar row; its inner views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarGradientWalletWithdraw;

  @NonNull
  public final TextView txtPurchaseDescription;

  protected ActivityPurchaseEntittyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnSubmitWalletWithdraw, TextView entityAmount, TextView entityName,
      Spinner spinnerEmiOption, RowWalletToolbarGradientBinding toolbarGradientWalletWithdraw,
      TextView txtPurchaseDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletWithdraw = btnSubmitWalletWithdraw;
    this.entityAmount = entityAmount;
    this.entityName = entityName;
    this.spinnerEmiOption = spinnerEmiOption;
    this.toolbarGradientWalletWithdraw = toolbarGradientWalletWithdraw;
    // Makes the toolbar a contained binding whose pending work is executed from this one; it reads
    // the field, so it must follow the assignment.
    setContainedBinding(this.toolbarGradientWalletWithdraw);
    this.txtPurchaseDescription = txtPurchaseDescription;
  }

  @NonNull
  public static ActivityPurchaseEntittyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseEntittyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both what is inflated and which binding class the library creates.
    return ViewDataBinding.<ActivityPurchaseEntittyBinding>inflateInternal(inflater, R.layout.activity_purchase_entitty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseEntittyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseEntittyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root's layout_ attributes are not applied as layout params, and
    // the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPurchaseEntittyBinding>inflateInternal(inflater, R.layout.activity_purchase_entitty, null, false, component);
  }

  public static ActivityPurchaseEntittyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseEntittyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class from the layout id; the result is cast back to this
    // type.
    return (ActivityPurchaseEntittyBinding)bind(component, view, R.layout.activity_purchase_entitty);
  }
}
