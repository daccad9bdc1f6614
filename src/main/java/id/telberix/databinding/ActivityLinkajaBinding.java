/*
 * Holds typed references to the views of the activity_linkaja layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * passes R.layout.activity_linkaja to ViewDataBinding, which builds the concrete subclass and
 * fills the final fields through the protected constructor. The toolbar is itself a binding of an
 * included layout, and the constructor registers it as a child so its rebinds are driven from this
 * object.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;

public abstract class ActivityLinkajaBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletLinkaja;

  @NonNull
  public final EditText edtWalletBankAmountLinkaja;

  @NonNull
  public final EditText edtWalletBankHolderNameLinkaja;

  @NonNull
  public final LinearLayout lnrWalletLinkaja;

  /**
   * Binding of the included toolbar row rather than a plain view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarInternetBanking;

  @NonNull
  public final WebView webviewLinkaja;

  protected ActivityLinkajaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnSubmitWalletLinkaja, EditText edtWalletBankAmountLinkaja,
      EditText edtWalletBankHolderNameLinkaja, LinearLayout lnrWalletLinkaja,
      RowWalletToolbarGradientBinding toolbarInternetBanking, WebView webviewLinkaja) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletLinkaja = btnSubmitWalletLinkaja;
    this.edtWalletBankAmountLinkaja = edtWalletBankAmountLinkaja;
    this.edtWalletBankHolderNameLinkaja = edtWalletBankHolderNameLinkaja;
    this.lnrWalletLinkaja = lnrWalletLinkaja;
    this.toolbarInternetBanking = toolbarInternetBanking;
    // Registers the toolbar binding as a child so the library routes its pending work through this
    // binding; it must come after the assignment above, because it reads that field.
    setContainedBinding(this.toolbarInternetBanking);
    this.webviewLinkaja = webviewLinkaja;
  }

  @NonNull
  public static ActivityLinkajaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkajaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding class to create
    // for it.
    return ViewDataBinding.<ActivityLinkajaBinding>inflateInternal(inflater, R.layout.activity_linkaja, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkajaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkajaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes cannot become layout params, and nothing is
    // attached, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityLinkajaBinding>inflateInternal(inflater, R.layout.activity_linkaja, null, false, component);
  }

  public static ActivityLinkajaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkajaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this view; the result is cast
    // back to this type.
    return (ActivityLinkajaBinding)bind(component, view, R.layout.activity_linkaja);
  }
}
