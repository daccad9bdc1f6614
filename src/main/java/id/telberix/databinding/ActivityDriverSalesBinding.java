/*
 * Exposes the views of the activity_driver_sales layout as typed public fields: linear and
 * relative layouts, cards, images, text views, a ViewPager and several WalletBoldTextView views.
 * Static factories either inflate that layout through ViewDataBinding.inflateInternal or wrap an
 * existing root view through ViewDataBinding.bind, both with R.layout.activity_driver_sales, and
 * cast the result to this type. Every field is a plain view marked @NonNull and none is an
 * included binding, so the constructor only stores what it is given.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldTextView;

public abstract class ActivityDriverSalesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final RelativeLayout activityAccountDetail;

  /**
   * cardVieddw and cardView are both CardView and their names differ by only a few letters, so
   * check which one a change targets.
   */
  @NonNull
  public final CardView cardVieddw;

  @NonNull
  public final CardView cardView;

  /**
   * imageViddew and imageView are both ImageView with near-identical names; a mix-up still
   * compiles.
   */
  @NonNull
  public final ImageView imageViddew;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgDriverSalesBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearEarningLayout;

  @NonNull
  public final LinearLayout linearOrderLayout;

  @NonNull
  public final LinearLayout lnrEarning;

  @NonNull
  public final LinearLayout lnrOrder;

  @NonNull
  public final LinearLayout lnrToolbar;

  @NonNull
  public final LinearLayout lnrrrr;

  /**
   * textViedddwName and textViewName are both TextView with near-identical names, so confirm which
   * one is meant before writing to it.
   */
  @NonNull
  public final TextView textViedddwName;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView txtBonusEarning;

  /**
   * Declared as WalletBoldTextView rather than TextView, as are txtDriverName, txtEarning and
   * txtOrder.
   */
  @NonNull
  public final WalletBoldTextView txtContactNumber;

  @NonNull
  public final TextView txtDeliveredOrder;

  @NonNull
  public final TextView txtDriverActivateHours;

  @NonNull
  public final WalletBoldTextView txtDriverName;

  @NonNull
  public final TextView txtDriverSales;

  @NonNull
  public final WalletBoldTextView txtEarning;

  @NonNull
  public final TextView txtMissedOrder;

  @NonNull
  public final WalletBoldTextView txtOrder;

  @NonNull
  public final TextView txtRegisteredOrder;

  @NonNull
  public final TextView txtRejectedOrder;

  @NonNull
  public final TextView txtRfferalDriver;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field declaration order. A subclass must pass views in exactly this
   * sequence, since many share a type and a swapped pair would still compile.
   */
  protected ActivityDriverSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout SliderDots, RelativeLayout activityAccountDetail, CardView cardVieddw,
      CardView cardView, ImageView imageViddew, ImageView imageView, ImageView imgChat,
      ImageView imgDriverSalesBack, ImageView imgShare, LinearLayout linearEarningLayout,
      LinearLayout linearOrderLayout, LinearLayout lnrEarning, LinearLayout lnrOrder,
      LinearLayout lnrToolbar, LinearLayout lnrrrr, TextView textViedddwName, TextView textViewName,
      TextView txtBonusEarning, WalletBoldTextView txtContactNumber, TextView txtDeliveredOrder,
      TextView txtDriverActivateHours, WalletBoldTextView txtDriverName, TextView txtDriverSales,
      WalletBoldTextView txtEarning, TextView txtMissedOrder, WalletBoldTextView txtOrder,
      TextView txtRegisteredOrder, TextView txtRejectedOrder, TextView txtRfferalDriver,
      ViewPager viewPager) {
    // _localFieldCount goes straight to ViewDataBinding, and no contained binding is registered
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.SliderDots = SliderDots;
    this.activityAccountDetail = activityAccountDetail;
    this.cardVieddw = cardVieddw;
    this.cardView = cardView;
    this.imageViddew = imageViddew;
    this.imageView = imageView;
    this.imgChat = imgChat;
    this.imgDriverSalesBack = imgDriverSalesBack;
    this.imgShare = imgShare;
    this.linearEarningLayout = linearEarningLayout;
    this.linearOrderLayout = linearOrderLayout;
    this.lnrEarning = lnrEarning;
    this.lnrOrder = lnrOrder;
    this.lnrToolbar = lnrToolbar;
    this.lnrrrr = lnrrrr;
    this.textViedddwName = textViedddwName;
    this.textViewName = textViewName;
    this.txtBonusEarning = txtBonusEarning;
    this.txtContactNumber = txtContactNumber;
    this.txtDeliveredOrder = txtDeliveredOrder;
    this.txtDriverActivateHours = txtDriverActivateHours;
    this.txtDriverName = txtDriverName;
    this.txtDriverSales = txtDriverSales;
    this.txtEarning = txtEarning;
    this.txtMissedOrder = txtMissedOrder;
    this.txtOrder = txtOrder;
    this.txtRegisteredOrder = txtRegisteredOrder;
    this.txtRejectedOrder = txtRejectedOrder;
    this.txtRfferalDriver = txtRfferalDriver;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDriverSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and when attachToRoot is true it also becomes the inflated tree's
    // parent.
    return ViewDataBinding.<ActivityDriverSalesBinding>inflateInternal(inflater, R.layout.activity_driver_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDriverSalesBinding>inflateInternal(inflater, R.layout.activity_driver_sales, null, false, component);
  }

  public static ActivityDriverSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_driver_sales layout; the cast narrows the
    // library's generic result.
    return (ActivityDriverSalesBinding)bind(component, view, R.layout.activity_driver_sales);
  }
}
