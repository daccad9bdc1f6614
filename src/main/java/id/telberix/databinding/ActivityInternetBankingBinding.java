/*
 * Declares handles for the internet banking wallet screen, plus static inflate and bind helpers
 * for that layout. The toolbar comes from an included layout and is held as its own binding. The
 * constructor stores each handle and links the toolbar binding to this one, so the toolbar's
 * rebinding follows this binding. The non-deprecated overloads forward DataBindingUtil's default
 * component.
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

public abstract class ActivityInternetBankingBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletInternetBanking;

  @NonNull
  public final EditText edtWalletBankAmountInternetBanking;

  @NonNull
  public final EditText edtWalletBankHolderNameInternetBanking;

  @NonNull
  public final LinearLayout lnrWalletInternetBanking;

  /**
   * A nested binding rather than a view. The subclass takes it from the included layout.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarInternetBanking;

  @NonNull
  public final AdvancedWebView webviewInternetBanking;

  protected ActivityInternetBankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WalletBoldButton btnSubmitWalletInternetBanking,
      EditText edtWalletBankAmountInternetBanking, EditText edtWalletBankHolderNameInternetBanking,
      LinearLayout lnrWalletInternetBanking, RowWalletToolbarGradientBinding toolbarInternetBanking,
      AdvancedWebView webviewInternetBanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletInternetBanking = btnSubmitWalletInternetBanking;
    this.edtWalletBankAmountInternetBanking = edtWalletBankAmountInternetBanking;
    this.edtWalletBankHolderNameInternetBanking = edtWalletBankHolderNameInternetBanking;
    this.lnrWalletInternetBanking = lnrWalletInternetBanking;
    this.toolbarInternetBanking = toolbarInternetBanking;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.toolbarInternetBanking);;
    this.webviewInternetBanking = webviewInternetBanking;
  }

  /**
   * If attachToRoot is true the tree is added to root. If it is false, root supplies only layout
   * parameters.
   */
  @NonNull
  public static ActivityInternetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInternetBankingBinding>inflateInternal(inflater, R.layout.activity_internet_banking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInternetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInternetBankingBinding>inflateInternal(inflater, R.layout.activity_internet_banking, null, false, component);
  }

  /**
   * Wraps an already inflated internet banking view, using the default component.
   */
  public static ActivityInternetBankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, keyed to this layout, to this type.
   */
  @Deprecated
  public static ActivityInternetBankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInternetBankingBinding)bind(component, view, R.layout.activity_internet_banking);
  }
}
