/*
 * Obtains the binding for wallet_dashboard, either by inflating the layout or by wrapping an
 * already inflated copy. It holds thirteen views plus walletDashboardToolbar, the nested binding
 * of an included toolbar layout. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions, which hand
 * R.layout.wallet_dashboard to ViewDataBinding. The concrete subclass finds every view and the
 * nested binding and passes them to the constructor, which stores them and links the nested
 * binding to this one so that its rebind requests go through this binding.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;
import id.telberix.wallet.fontWallet.WalletBoldTextView;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

/**
 * Typed access to the views of wallet_dashboard. Each field is a view with an id in that layout,
 * or the binding of an included layout, and is captured once, at construction.
 */
public abstract class WalletDashboardBinding extends ViewDataBinding {
  @NonNull
  public final WalletBoldButton btnNext;

  @NonNull
  public final WalletBoldButton btnPrevious;

  @NonNull
  public final ImageView imageviewAccountProfile;

  @NonNull
  public final RecyclerView listViewWalletAttribute;

  @NonNull
  public final LinearLayout lnrWalletDashboardHistory;

  @NonNull
  public final LinearLayout lnrWalletDashboardToupup;

  @NonNull
  public final LinearLayout lnrWalletDashboardWithdraw;

  @NonNull
  public final ProgressBar pbProfileWalletDashboard;

  @NonNull
  public final WalletBoldTextView txtWalletDashboardAvalBalance;

  @NonNull
  public final WalletBoldTextView txtWalletDashboardHolderName;

  @NonNull
  public final WalletMediumTextView txtWalletDashboardMyEarning;

  @NonNull
  public final WalletMediumTextView txtWalletDashboardNoOfTrips;

  @NonNull
  public final WalletBoldTextView txtattribute;

  /**
   * Binding of the included row_wallet_toolbar_dashboard layout, filled from bindings[1] by the
   * subclass; its pending work runs within this binding's passes.
   */
  @NonNull
  public final RowWalletToolbarDashboardBinding walletDashboardToolbar;

  /**
   * Argument order differs from slot order: the subclass passes bindings[14] first as btnNext and
   * bindings[1] last as the toolbar, so a new parameter has to match the subclass's call exactly.
   */
  protected WalletDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalletBoldButton btnNext, WalletBoldButton btnPrevious, ImageView imageviewAccountProfile,
      RecyclerView listViewWalletAttribute, LinearLayout lnrWalletDashboardHistory,
      LinearLayout lnrWalletDashboardToupup, LinearLayout lnrWalletDashboardWithdraw,
      ProgressBar pbProfileWalletDashboard, WalletBoldTextView txtWalletDashboardAvalBalance,
      WalletBoldTextView txtWalletDashboardHolderName,
      WalletMediumTextView txtWalletDashboardMyEarning,
      WalletMediumTextView txtWalletDashboardNoOfTrips, WalletBoldTextView txtattribute,
      RowWalletToolbarDashboardBinding walletDashboardToolbar) {
    // WalletDashboardBindingImpl passes 1 here, reserving one local field, which it treats as the
    // nested toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.imageviewAccountProfile = imageviewAccountProfile;
    this.listViewWalletAttribute = listViewWalletAttribute;
    this.lnrWalletDashboardHistory = lnrWalletDashboardHistory;
    this.lnrWalletDashboardToupup = lnrWalletDashboardToupup;
    this.lnrWalletDashboardWithdraw = lnrWalletDashboardWithdraw;
    this.pbProfileWalletDashboard = pbProfileWalletDashboard;
    this.txtWalletDashboardAvalBalance = txtWalletDashboardAvalBalance;
    this.txtWalletDashboardHolderName = txtWalletDashboardHolderName;
    this.txtWalletDashboardMyEarning = txtWalletDashboardMyEarning;
    this.txtWalletDashboardNoOfTrips = txtWalletDashboardNoOfTrips;
    this.txtattribute = txtattribute;
    this.walletDashboardToolbar = walletDashboardToolbar;
    // Runs after the field is assigned; it makes this binding the container of the toolbar
    // binding, so the toolbar's rebind requests are passed up to this one.
    setContainedBinding(this.walletDashboardToolbar);
  }

  /**
   * A non-null root with attachToRoot false supplies layout params for the inflated root without
   * attaching it.
   */
  @NonNull
  public static WalletDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, or the library throws
   * IllegalArgumentException.
   */
  @NonNull
  @Deprecated
  public static WalletDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletDashboardBinding>inflateInternal(inflater, R.layout.wallet_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static WalletDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent, so layout params on the layout's root element are dropped and the view
   * comes back detached.
   */
  @NonNull
  @Deprecated
  public static WalletDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletDashboardBinding>inflateInternal(inflater, R.layout.wallet_dashboard, null, false, component);
  }

  public static WalletDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletDashboardBinding)bind(component, view, R.layout.wallet_dashboard);
  }
}
