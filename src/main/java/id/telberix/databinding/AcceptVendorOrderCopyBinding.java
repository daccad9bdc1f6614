/*
 * Holds typed references to the views of the accept_vendor_order_copy layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the ViewDataBinding base with the same layout id, and the base produces the concrete
 * binding. That binding's constructor passes the views it found into the constructor here, which
 * stores each one in a final field. The fields are assigned once and never reassigned, so callers
 * may read them as soon as a factory returns.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldTextView;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

/**
 * Abstract, so instances come only from the factories, which hand back the concrete subclass the
 * base creates for this layout id.
 */
public abstract class AcceptVendorOrderCopyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CardView cardVend;

  @NonNull
  public final CardView cardVssend;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrMainLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvShopsDetails;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final WalletMediumTextView txtCouponDiscount;

  @NonNull
  public final WalletBoldTextView txtCustomerGeneralNotes;

  @NonNull
  public final WalletBoldTextView txtCustomerMobile;

  @NonNull
  public final WalletBoldTextView txtCustomerOrderNo;

  @NonNull
  public final WalletBoldTextView txtCutomerName;

  @NonNull
  public final WalletBoldTextView txtDateTime;

  @NonNull
  public final WalletMediumTextView txtDeliveryCharges;

  @NonNull
  public final WalletMediumTextView txtOrderNumber;

  @NonNull
  public final WalletMediumTextView txtProductDiscount;

  @NonNull
  public final WalletMediumTextView txtProductTotal;

  @NonNull
  public final WalletBoldTextView txtTotalPrice;

  @NonNull
  public final WalletBoldTextView txtVendorMarketName;

  /**
   * The views arrive already cast by the subclass in the order of these parameters.
   * _localFieldCount tells the base how many observed slots to reserve, and this layout's binding
   * passes zero because it observes nothing.
   */
  protected AcceptVendorOrderCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnReject, CardView cardVend, CardView cardVssend,
      ImageView imgBack, ImageView imgShare, LinearLayout llTool, LinearLayout lnr1,
      LinearLayout lnr2, LinearLayout lnr3, LinearLayout lnrBottom, LinearLayout lnrMainLayout,
      RecyclerView rvProduct, RecyclerView rvShopsDetails, ScrollView scroll,
      WalletMediumTextView txtCouponDiscount, WalletBoldTextView txtCustomerGeneralNotes,
      WalletBoldTextView txtCustomerMobile, WalletBoldTextView txtCustomerOrderNo,
      WalletBoldTextView txtCutomerName, WalletBoldTextView txtDateTime,
      WalletMediumTextView txtDeliveryCharges, WalletMediumTextView txtOrderNumber,
      WalletMediumTextView txtProductDiscount, WalletMediumTextView txtProductTotal,
      WalletBoldTextView txtTotalPrice, WalletBoldTextView txtVendorMarketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.cardVend = cardVend;
    this.cardVssend = cardVssend;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.llTool = llTool;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.lnrBottom = lnrBottom;
    this.lnrMainLayout = lnrMainLayout;
    this.rvProduct = rvProduct;
    this.rvShopsDetails = rvShopsDetails;
    this.scroll = scroll;
    this.txtCouponDiscount = txtCouponDiscount;
    this.txtCustomerGeneralNotes = txtCustomerGeneralNotes;
    this.txtCustomerMobile = txtCustomerMobile;
    this.txtCustomerOrderNo = txtCustomerOrderNo;
    this.txtCutomerName = txtCutomerName;
    this.txtDateTime = txtDateTime;
    this.txtDeliveryCharges = txtDeliveryCharges;
    this.txtOrderNumber = txtOrderNumber;
    this.txtProductDiscount = txtProductDiscount;
    this.txtProductTotal = txtProductTotal;
    this.txtTotalPrice = txtTotalPrice;
    this.txtVendorMarketName = txtVendorMarketName;
  }

  /**
   * Supplies the default binding component so callers need not pass one. A non-null root with
   * attachToRoot false only provides layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static AcceptVendorOrderCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component and the layout id to the base, so every inflate overload resolves to the
   * same layout resource.
   */
  @NonNull
  @Deprecated
  public static AcceptVendorOrderCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcceptVendorOrderCopyBinding>inflateInternal(inflater, R.layout.accept_vendor_order_copy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from a
   * container; the caller must add it to a hierarchy.
   */
  @NonNull
  public static AcceptVendorOrderCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcceptVendorOrderCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcceptVendorOrderCopyBinding>inflateInternal(inflater, R.layout.accept_vendor_order_copy, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of inflating new ones, again using the
   * default component.
   */
  public static AcceptVendorOrderCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcceptVendorOrderCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the cast narrows it to
    // this type.
    return (AcceptVendorOrderCopyBinding)bind(component, view, R.layout.accept_vendor_order_copy);
  }
}
