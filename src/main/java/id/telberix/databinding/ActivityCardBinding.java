/*
 * Exposes the views of the activity_card layout as typed public fields. It also gives static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_card, and every
 * bind overload ends in ViewDataBinding.bind with the same layout id, and the result is cast to
 * this abstract type. The constructor receives each view already resolved, so a subclass must look
 * the views up first and pass them in parameter order.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;
import id.telberix.wallet.fontWallet.WalletBoldTextView;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

public abstract class ActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnPayNowcardWallet;

  @NonNull
  public final EditText edtCardCvnWallet;

  @NonNull
  public final EditText edtCardExpDateWallet;

  @NonNull
  public final EditText edtCardHoldername;

  @NonNull
  public final EditText edtCardNumberWallet;

  @NonNull
  public final EditText edtWalletAmountCard;

  @NonNull
  public final WalletBoldTextView textWalletCardAmount;

  @NonNull
  public final WalletBoldTextView textWalletcarddetail;

  @NonNull
  public final WalletMediumTextView textWalletcardholdname;

  @Nullable
  public final RowWalletToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView txtWallletToolbarTitle;

  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnPayNowcardWallet, EditText edtCardCvnWallet,
      EditText edtCardExpDateWallet, EditText edtCardHoldername, EditText edtCardNumberWallet,
      EditText edtWalletAmountCard, WalletBoldTextView textWalletCardAmount,
      WalletBoldTextView textWalletcarddetail, WalletMediumTextView textWalletcardholdname,
      RowWalletToolbarWhiteBinding toolbar, TextView txtWallletToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNowcardWallet = btnPayNowcardWallet;
    this.edtCardCvnWallet = edtCardCvnWallet;
    this.edtCardExpDateWallet = edtCardExpDateWallet;
    this.edtCardHoldername = edtCardHoldername;
    this.edtCardNumberWallet = edtCardNumberWallet;
    this.edtWalletAmountCard = edtWalletAmountCard;
    this.textWalletCardAmount = textWalletCardAmount;
    this.textWalletcarddetail = textWalletcarddetail;
    this.textWalletcardholdname = textWalletcardholdname;
    this.toolbar = toolbar;
    // Marks the toolbar binding as contained by this one. It must come after the assignment
    // because it is passed this.toolbar.
    setContainedBinding(this.toolbar);
    this.txtWallletToolbarTitle = txtWallletToolbarTitle;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated top view, and when attachToRoot is true it also
    // becomes that view's parent.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root view has no parent layout
    // params.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, null, false, component);
  }

  public static ActivityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_card layout; the cast narrows the library's
    // generic result to this type.
    return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
  }
}
