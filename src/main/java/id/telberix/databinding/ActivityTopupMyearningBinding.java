/*
 * Gives callers a top-up screen's submit button, amount text field and included toolbar row
 * through four static factories. The inflate overloads build the tree from the
 * activity_topup_myearning resource. The bind overloads wrap a tree that already exists. Every
 * overload ends in ViewDataBinding, which returns the concrete subclass that fills the final
 * fields.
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
 * Typed access to the views of activity_topup_myearning. Each field is a view with an id in that
 * layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityTopupMyearningBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletTopupMyEarning;

  @NonNull
  public final EditText edtWalletAmountTopupMyEarning;

  /**
   * Holds the binding of the included toolbar row, not a plain view, so the row's own views are
   * reached through this object.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarTopupMyEarning;

  protected ActivityTopupMyearningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WalletBoldButton btnSubmitWalletTopupMyEarning,
      EditText edtWalletAmountTopupMyEarning, RowWalletToolbarGradientBinding toolbarTopupMyEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletTopupMyEarning = btnSubmitWalletTopupMyEarning;
    this.edtWalletAmountTopupMyEarning = edtWalletAmountTopupMyEarning;
    this.toolbarTopupMyEarning = toolbarTopupMyEarning;
    // Registers the toolbar binding as a child of this one, so rebind requests and the lifecycle
    // owner pass through this binding instead of the row running on its own.
    setContainedBinding(this.toolbarTopupMyEarning);
  }

  @NonNull
  public static ActivityTopupMyearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopupMyearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<ActivityTopupMyearningBinding>inflateInternal(inflater, R.layout.activity_topup_myearning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopupMyearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopupMyearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view into a hierarchy itself.
    return ViewDataBinding.<ActivityTopupMyearningBinding>inflateInternal(inflater, R.layout.activity_topup_myearning, null, false, component);
  }

  public static ActivityTopupMyearningBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from activity_topup_myearning.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopupMyearningBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library can choose the matching binding class, then narrows
    // the general result to this type.
    return (ActivityTopupMyearningBinding)bind(component, view, R.layout.activity_topup_myearning);
  }
}
