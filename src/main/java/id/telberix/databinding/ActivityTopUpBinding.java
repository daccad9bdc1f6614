/*
 * Typed handle on activity_top_up: eighteen public final fields give the top-up screen's amount
 * entry, preset-amount rows, payment-source cards, balance texts and toolbar binding. The subclass
 * locates them and passes them to the protected constructor; every static inflate and bind helper
 * resolves to this layout id, with the forms taking a component deprecated in favour of the
 * default component.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

/**
 * Typed access to the views of activity_top_up. Each field is a view with an id in that layout, or
 * the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityTopUpBinding extends ViewDataBinding {
  /**
   * First of eight cards, one per top-up source shown on the screen.
   */
  @NonNull
  public final CardView cardViewCreditCard;

  @NonNull
  public final CardView cardViewDanaWallet;

  @NonNull
  public final CardView cardViewDebitCard;

  @NonNull
  public final CardView cardViewInternetBanking;

  @NonNull
  public final CardView cardViewMyEarning;

  @NonNull
  public final CardView cardViewOVOWallet;

  @NonNull
  public final CardView cardViewRefund;

  @NonNull
  public final CardView cardViewlinkajaWallet;

  @NonNull
  public final EditText edtTopupAmount;

  @NonNull
  public final LinearLayout lnrFourAmountWalletDashboard;

  @NonNull
  public final LinearLayout lnrStaticAmountPopup;

  @NonNull
  public final LinearLayout lnrToup100;

  @NonNull
  public final LinearLayout lnrToup20;

  @NonNull
  public final LinearLayout lnrToup200;

  @NonNull
  public final LinearLayout lnrToup50;

  /**
   * Binding of the included toolbar layout, not a View; its views are reached through its own
   * fields, and its root via getRoot().
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarToupup;

  @NonNull
  public final WalletMediumTextView txtAvlBalanceOVOWallet;

  @NonNull
  public final WalletMediumTextView txtToupfromMyEarningBalance;

  /**
   * Parameters run in ASCII order of field name, not screen order: lnrToup100 comes before
   * lnrToup20, and cardViewlinkajaWallet, starting lowercase, is the last card.
   */
  protected ActivityTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCreditCard, CardView cardViewDanaWallet, CardView cardViewDebitCard,
      CardView cardViewInternetBanking, CardView cardViewMyEarning, CardView cardViewOVOWallet,
      CardView cardViewRefund, CardView cardViewlinkajaWallet, EditText edtTopupAmount,
      LinearLayout lnrFourAmountWalletDashboard, LinearLayout lnrStaticAmountPopup,
      LinearLayout lnrToup100, LinearLayout lnrToup20, LinearLayout lnrToup200,
      LinearLayout lnrToup50, RowWalletToolbarGradientBinding toolbarToupup,
      WalletMediumTextView txtAvlBalanceOVOWallet, WalletMediumTextView txtToupfromMyEarningBalance) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 1 for the
    // toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCreditCard = cardViewCreditCard;
    this.cardViewDanaWallet = cardViewDanaWallet;
    this.cardViewDebitCard = cardViewDebitCard;
    this.cardViewInternetBanking = cardViewInternetBanking;
    this.cardViewMyEarning = cardViewMyEarning;
    this.cardViewOVOWallet = cardViewOVOWallet;
    this.cardViewRefund = cardViewRefund;
    this.cardViewlinkajaWallet = cardViewlinkajaWallet;
    this.edtTopupAmount = edtTopupAmount;
    this.lnrFourAmountWalletDashboard = lnrFourAmountWalletDashboard;
    this.lnrStaticAmountPopup = lnrStaticAmountPopup;
    this.lnrToup100 = lnrToup100;
    this.lnrToup20 = lnrToup20;
    this.lnrToup200 = lnrToup200;
    this.lnrToup50 = lnrToup50;
    this.toolbarToupup = toolbarToupup;
    // Set after assignment so the toolbar binding defers its rebinds to this binding.
    setContainedBinding(this.toolbarToupup);
    this.txtAvlBalanceOVOWallet = txtAvlBalanceOVOWallet;
    this.txtToupfromMyEarningBalance = txtToupfromMyEarningBalance;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<ActivityTopUpBinding>inflateInternal(inflater, R.layout.activity_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params come from defaults until the caller adds it to a
    // container.
    return ViewDataBinding.<ActivityTopUpBinding>inflateInternal(inflater, R.layout.activity_top_up, null, false, component);
  }

  public static ActivityTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Chooses the binding class by layout id, so view must have been inflated from
    // activity_top_up.
    return (ActivityTopUpBinding)bind(component, view, R.layout.activity_top_up);
  }
}
