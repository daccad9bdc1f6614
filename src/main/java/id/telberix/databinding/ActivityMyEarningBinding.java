/*
 * Exposes the views of the activity_my_earning layout as final fields and provides static
 * factories that inflate the layout or bind to a view already inflated from it. The library
 * receives R.layout.activity_my_earning, creates the concrete subclass and fills the fields
 * through the protected constructor. The toolbar field holds the binding of an included layout and
 * is registered as a child so its updates run through this binding.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

public abstract class ActivityMyEarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnrMyEarningByKM;

  @NonNull
  public final LinearLayout lnrMyEarningByOrder;

  @NonNull
  public final LinearLayout lnrMyEarningByShop;

  /**
   * Included toolbar binding; its own views are reached through this object, not directly from
   * this class.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarMyEarning;

  @NonNull
  public final WalletMediumTextView txtAvlBalanceOVOWallet;

  protected ActivityMyEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnrMyEarningByKM, LinearLayout lnrMyEarningByOrder,
      LinearLayout lnrMyEarningByShop, RowWalletToolbarGradientBinding toolbarMyEarning,
      WalletMediumTextView txtAvlBalanceOVOWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnrMyEarningByKM = lnrMyEarningByKM;
    this.lnrMyEarningByOrder = lnrMyEarningByOrder;
    this.lnrMyEarningByShop = lnrMyEarningByShop;
    this.toolbarMyEarning = toolbarMyEarning;
    // Makes the toolbar a child binding so its pending work is executed from this one; the field
    // must be assigned first because the call reads it.
    setContainedBinding(this.toolbarMyEarning);
    this.txtAvlBalanceOVOWallet = txtAvlBalanceOVOWallet;
  }

  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding class the library builds for
    // it.
    return ViewDataBinding.<ActivityMyEarningBinding>inflateInternal(inflater, R.layout.activity_my_earning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout_ attributes are not turned
    // into layout params and the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityMyEarningBinding>inflateInternal(inflater, R.layout.activity_my_earning, null, false, component);
  }

  public static ActivityMyEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; the result is cast to this type.
    return (ActivityMyEarningBinding)bind(component, view, R.layout.activity_my_earning);
  }
}
