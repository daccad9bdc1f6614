/*
 * Exposes the views of the activity_dana layout as typed public fields, among them an
 * AdvancedWebView and an included gradient toolbar binding. Static factories either inflate that
 * layout or wrap an existing view of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with
 * R.layout.activity_dana, and the result is cast to this type. The constructor receives views
 * already resolved by a subclass.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.AdvancedWebView;
import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;

public abstract class ActivityDanaBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletDana;

  @NonNull
  public final EditText edtWalletBankAmountDana;

  @NonNull
  public final EditText edtWalletBankHolderNameDana;

  @NonNull
  public final LinearLayout lnrWalletInternetBanking;

  @Nullable
  public final RowWalletToolbarGradientBinding toolbarInternetBanking;

  @NonNull
  public final AdvancedWebView webviewDana;

  protected ActivityDanaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnSubmitWalletDana, EditText edtWalletBankAmountDana,
      EditText edtWalletBankHolderNameDana, LinearLayout lnrWalletInternetBanking,
      RowWalletToolbarGradientBinding toolbarInternetBanking, AdvancedWebView webviewDana) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletDana = btnSubmitWalletDana;
    this.edtWalletBankAmountDana = edtWalletBankAmountDana;
    this.edtWalletBankHolderNameDana = edtWalletBankHolderNameDana;
    this.lnrWalletInternetBanking = lnrWalletInternetBanking;
    this.toolbarInternetBanking = toolbarInternetBanking;
    // Registers the toolbar binding as contained in this one; it runs after the field holds it.
    setContainedBinding(this.toolbarInternetBanking);
    this.webviewDana = webviewDana;
  }

  @NonNull
  public static ActivityDanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDanaBinding>inflateInternal(inflater, R.layout.activity_dana, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityDanaBinding>inflateInternal(inflater, R.layout.activity_dana, null, false, component);
  }

  public static ActivityDanaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_dana layout.
    return (ActivityDanaBinding)bind(component, view, R.layout.activity_dana);
  }
}
