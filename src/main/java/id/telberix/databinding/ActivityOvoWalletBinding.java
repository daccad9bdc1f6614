/*
 * Gives typed access to the views of the activity_ovo_wallet layout, with static factories that
 * inflate the layout or attach to a view already inflated from it. Each factory hands
 * R.layout.activity_ovo_wallet to ViewDataBinding, which builds the concrete subclass and fills
 * the final fields through the protected constructor. The toolbar is the binding of an included
 * layout, registered as a child so its rebinds are driven from this object.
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

public abstract class ActivityOvoWalletBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletOVOWallet;

  @NonNull
  public final EditText edtWalletAmountOVOWallet;

  @NonNull
  public final EditText edtWalletMobileNumberOVOWallet;

  @NonNull
  public final LinearLayout lnrWalletOVOWallet;

  /**
   * Binding for the included toolbar row; its inner views are accessed through this object.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarOVOWallet;

  @NonNull
  public final WebView webviewOVOWallet;

  protected ActivityOvoWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnSubmitWalletOVOWallet, EditText edtWalletAmountOVOWallet,
      EditText edtWalletMobileNumberOVOWallet, LinearLayout lnrWalletOVOWallet,
      RowWalletToolbarGradientBinding toolbarOVOWallet, WebView webviewOVOWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletOVOWallet = btnSubmitWalletOVOWallet;
    this.edtWalletAmountOVOWallet = edtWalletAmountOVOWallet;
    this.edtWalletMobileNumberOVOWallet = edtWalletMobileNumberOVOWallet;
    this.lnrWalletOVOWallet = lnrWalletOVOWallet;
    this.toolbarOVOWallet = toolbarOVOWallet;
    // Registers the toolbar as a contained binding so its pending work runs through this one; it
    // reads the field, so the assignment must come first.
    setContainedBinding(this.toolbarOVOWallet);
    this.webviewOVOWallet = webviewOVOWallet;
  }

  @NonNull
  public static ActivityOvoWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOvoWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the layout to inflate and the binding class the library creates.
    return ViewDataBinding.<ActivityOvoWalletBinding>inflateInternal(inflater, R.layout.activity_ovo_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOvoWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOvoWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not applied as layout params, and the
    // caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityOvoWalletBinding>inflateInternal(inflater, R.layout.activity_ovo_wallet, null, false, component);
  }

  public static ActivityOvoWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOvoWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding class is chosen by the library from the layout id, and the result is cast to this
    // type.
    return (ActivityOvoWalletBinding)bind(component, view, R.layout.activity_ovo_wallet);
  }
}
