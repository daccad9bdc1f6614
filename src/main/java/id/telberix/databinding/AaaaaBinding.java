/*
 * Holds typed, final references to the views of layout R.layout.aaaaa, plus the binding of its
 * included toolbar row. Its static factories either inflate that layout or wrap an already
 * inflated view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, which create the concrete subclass and hand it the view array these fields
 * are filled from. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take an explicit component.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;
import id.telberix.wallet.fontWallet.WalletBoldTextView;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

/**
 * Abstract so callers see only the fields. A subclass such as AaaaaBindingImpl fills them and
 * implements the rebind logic.
 */
public abstract class AaaaaBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnSubmitWalletWithdraw;

  @NonNull
  public final EditText edtDOBWalletWithdraw;

  @NonNull
  public final EditText edtNameWalletWithdraw;

  @NonNull
  public final EditText edtNominalAmountWithdraw;

  @NonNull
  public final EditText edtPasswordWalletWithdraw;

  @NonNull
  public final EditText edtPhoneNumberWalletWithdraw;

  @NonNull
  public final ListView listViewListDeleteBank;

  @NonNull
  public final LinearLayout lnrSealogEarningWalletHistory;

  @NonNull
  public final LinearLayout lnrToupWithdraw100;

  @NonNull
  public final LinearLayout lnrToupWithdraw20;

  @NonNull
  public final LinearLayout lnrToupWithdraw200;

  @NonNull
  public final LinearLayout lnrToupWithdraw50;

  @NonNull
  public final Spinner spinnerBankNameWalletWithdraw;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. It is filled from the
   * include slot and registered as a contained binding in the constructor.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  @NonNull
  public final WalletBoldTextView txtTitleBankList;

  @NonNull
  public final WalletMediumTextView txtWithdrawAddBankAccount;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; AaaaaBindingImpl passes
   * 1, for the toolbar binding at local field 0. View arguments come in alphabetical field order,
   * not layout order, so a subclass must cast each bindings index into the matching position.
   */
  protected AaaaaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnSubmitWalletWithdraw, EditText edtDOBWalletWithdraw,
      EditText edtNameWalletWithdraw, EditText edtNominalAmountWithdraw,
      EditText edtPasswordWalletWithdraw, EditText edtPhoneNumberWalletWithdraw,
      ListView listViewListDeleteBank, LinearLayout lnrSealogEarningWalletHistory,
      LinearLayout lnrToupWithdraw100, LinearLayout lnrToupWithdraw20,
      LinearLayout lnrToupWithdraw200, LinearLayout lnrToupWithdraw50,
      Spinner spinnerBankNameWalletWithdraw, RowWalletToolbarGradientBinding toolbarWalletHistory,
      WalletBoldTextView txtTitleBankList, WalletMediumTextView txtWithdrawAddBankAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitWalletWithdraw = btnSubmitWalletWithdraw;
    this.edtDOBWalletWithdraw = edtDOBWalletWithdraw;
    this.edtNameWalletWithdraw = edtNameWalletWithdraw;
    this.edtNominalAmountWithdraw = edtNominalAmountWithdraw;
    this.edtPasswordWalletWithdraw = edtPasswordWalletWithdraw;
    this.edtPhoneNumberWalletWithdraw = edtPhoneNumberWalletWithdraw;
    this.listViewListDeleteBank = listViewListDeleteBank;
    this.lnrSealogEarningWalletHistory = lnrSealogEarningWalletHistory;
    this.lnrToupWithdraw100 = lnrToupWithdraw100;
    this.lnrToupWithdraw20 = lnrToupWithdraw20;
    this.lnrToupWithdraw200 = lnrToupWithdraw200;
    this.lnrToupWithdraw50 = lnrToupWithdraw50;
    this.spinnerBankNameWalletWithdraw = spinnerBankNameWalletWithdraw;
    this.toolbarWalletHistory = toolbarWalletHistory;
    // Links the child binding to this one so a rebind it requests is routed through this binding.
    // It is given the field just assigned above, so it must stay after that assignment.
    setContainedBinding(this.toolbarWalletHistory);
    this.txtTitleBankList = txtTitleBankList;
    this.txtWithdrawAddBankAccount = txtWithdrawAddBankAccount;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AaaaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AaaaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AaaaaBinding>inflateInternal(inflater, R.layout.aaaaa, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static AaaaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AaaaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AaaaaBinding>inflateInternal(inflater, R.layout.aaaaa, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.aaaaa instead of inflating a new one; the view
   * should be that layout's root.
   */
  public static AaaaaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AaaaaBinding bind(@NonNull View view, @Nullable Object component) {
    return (AaaaaBinding)bind(component, view, R.layout.aaaaa);
  }
}
