/*
 * Holds typed references to twenty views of the driver_live_order_list layout. Among them are
 * activityTitle, accept and reject buttons, two cards, four linear containers, two recycler views
 * (rvProduct and rvShopsDetails), a scroll view, and eight bold text views for customer, order and
 * total fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.driver_live_order_list, and both bind overloads end in ViewDataBinding.bind with that
 * id. Overloads with no component argument pass DataBindingUtil.getDefaultComponent().
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.custome.TextViewRegular;
import id.telberix.wallet.fontWallet.WalletBoldTextView;

public abstract class DriverLiveOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular activityTitle;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CardView cardVend;

  @NonNull
  public final CardView cardVssend;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvShopsDetails;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final WalletBoldTextView txtCustomerGeneralNotes;

  @NonNull
  public final WalletBoldTextView txtCustomerMobile;

  @NonNull
  public final WalletBoldTextView txtCustomerOrderNo;

  @NonNull
  public final WalletBoldTextView txtCutomerName;

  @NonNull
  public final WalletBoldTextView txtGrandTotal;

  @NonNull
  public final WalletBoldTextView txtShippingCharges;

  @NonNull
  public final WalletBoldTextView txtSubTotal;

  @NonNull
  public final WalletBoldTextView txtVendorMarketName;

  /**
   * Views are passed by position, and many share a type: eight are the bold text view type, four
   * are LinearLayout, and Buttons, CardViews and RecyclerViews come in pairs. Swapping two
   * arguments of the same type still compiles but binds the wrong view. For example, handing the
   * reject button in the btnAccept position makes btnAccept refer to the reject button.
   */
  protected DriverLiveOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular activityTitle, Button btnAccept, Button btnReject, CardView cardVend,
      CardView cardVssend, LinearLayout lnr1, LinearLayout lnr2, LinearLayout lnr3,
      LinearLayout lnrBottom, RecyclerView rvProduct, RecyclerView rvShopsDetails, ScrollView scroll,
      WalletBoldTextView txtCustomerGeneralNotes, WalletBoldTextView txtCustomerMobile,
      WalletBoldTextView txtCustomerOrderNo, WalletBoldTextView txtCutomerName,
      WalletBoldTextView txtGrandTotal, WalletBoldTextView txtShippingCharges,
      WalletBoldTextView txtSubTotal, WalletBoldTextView txtVendorMarketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.cardVend = cardVend;
    this.cardVssend = cardVssend;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.lnrBottom = lnrBottom;
    this.rvProduct = rvProduct;
    this.rvShopsDetails = rvShopsDetails;
    this.scroll = scroll;
    this.txtCustomerGeneralNotes = txtCustomerGeneralNotes;
    this.txtCustomerMobile = txtCustomerMobile;
    this.txtCustomerOrderNo = txtCustomerOrderNo;
    this.txtCutomerName = txtCutomerName;
    this.txtGrandTotal = txtGrandTotal;
    this.txtShippingCharges = txtShippingCharges;
    this.txtSubTotal = txtSubTotal;
    this.txtVendorMarketName = txtVendorMarketName;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout parameters and the root
   * is not added to it. With attachToRoot true, LayoutInflater also adds the root to the parent.
   */
  @NonNull
  public static DriverLiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriverLiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverLiveOrderListBinding>inflateInternal(inflater, R.layout.driver_live_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static DriverLiveOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriverLiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DriverLiveOrderListBinding>inflateInternal(inflater, R.layout.driver_live_order_list, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere. The view must come from driver_live_order_list, because bind
   * passes that layout id to select the binding class.
   */
  public static DriverLiveOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverLiveOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriverLiveOrderListBinding)bind(component, view, R.layout.driver_live_order_list);
  }
}
