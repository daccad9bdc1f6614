/*
 * Holds typed references to the views of the activity_add_bank_accountno layout, including a
 * nested binding for an included toolbar layout. It also provides factories that inflate the
 * layout or wrap a view already inflated from it. The constructor stores the views and registers
 * the nested binding as contained in this one, so that binding's rebinds are coordinated here.
 * Every factory reaches the ViewDataBinding base with the same layout id.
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
import id.telberix.wallet.fontWallet.WalletMediumTextView;

public abstract class ActivityAddBankAccountnoBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnShowWalletAddBankAcNo;

  @NonNull
  public final WalletBoldButton btnSubmitWalletAddBankAcNo;

  @NonNull
  public final EditText edtWalletBankAcNo;

  @NonNull
  public final EditText edtWalletBankHolderName;

  /**
   * Unlike the other fields this is a binding, not a view; its own fields reach the views of the
   * included toolbar layout.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  @NonNull
  public final WalletMediumTextView txtTitleHolderNameAddBankAc;

  protected ActivityAddBankAccountnoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WalletBoldButton btnShowWalletAddBankAcNo,
      WalletBoldButton btnSubmitWalletAddBankAcNo, EditText edtWalletBankAcNo,
      EditText edtWalletBankHolderName, RowWalletToolbarGradientBinding toolbarWalletHistory,
      WalletMediumTextView txtTitleHolderNameAddBankAc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowWalletAddBankAcNo = btnShowWalletAddBankAcNo;
    this.btnSubmitWalletAddBankAcNo = btnSubmitWalletAddBankAcNo;
    this.edtWalletBankAcNo = edtWalletBankAcNo;
    this.edtWalletBankHolderName = edtWalletBankHolderName;
    this.toolbarWalletHistory = toolbarWalletHistory;
    // Registers the stored reference, so it must come after the assignment above. Once linked, the
    // included binding sends its rebind requests through this parent.
    setContainedBinding(this.toolbarWalletHistory);
    this.txtTitleHolderNameAddBankAc = txtTitleHolderNameAddBankAc;
  }

  @NonNull
  public static ActivityAddBankAccountnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot behave as they do in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankAccountnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankAccountnoBinding>inflateInternal(inflater, R.layout.activity_add_bank_accountno, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBankAccountnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankAccountnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankAccountnoBinding>inflateInternal(inflater, R.layout.activity_add_bank_accountno, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout.
   */
  public static ActivityAddBankAccountnoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankAccountnoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base's general ViewDataBinding result to this type.
    return (ActivityAddBankAccountnoBinding)bind(component, view, R.layout.activity_add_bank_accountno);
  }
}
