/*
 * Gives the withdraw screen final, typed references to its views and to the binding of its
 * included toolbar layout. The static inflate methods build the tree from
 * R.layout.activity_withdraw and return a binding for it. The bind methods wrap a tree that was
 * already inflated. Both routes go through ViewDataBinding, which creates the concrete subclass.
 * The protected constructor is the only place the fields are set, so a subclass must resolve every
 * view before calling it.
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
 * Typed access to the views of activity_withdraw. Each field is a view with an id in that layout,
 * or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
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
   * Holds a nested binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  @NonNull
  public final WalletBoldTextView txtTitleBankList;

  @NonNull
  public final WalletMediumTextView txtWithdrawAddBankAccount;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its table of observed objects
   * from it. Each view argument is stored as given, so the caller must supply the views in this
   * parameter order.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    // Marks the toolbar binding as contained in this one, so a rebind it requests is routed
    // through this binding. It must come after the assignment above, since it reads the field.
    setContainedBinding(this.toolbarWalletHistory);
    this.txtTitleBankList = txtTitleBankList;
    this.txtWithdrawAddBankAccount = txtWithdrawAddBankAccount;
  }

  /**
   * Inflates under root so the top view takes its layout params from it. With attachToRoot false,
   * the tree is built but left for the caller to add.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and turns the tree into a binding through the
    // given component; every inflate overload with a root ends here.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_withdraw, using the default component.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the view; the cast holds because that
    // class extends this one.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
