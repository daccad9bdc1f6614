/*
 * Exposes typed, final references to views with ids in R.layout.accept_vendor_order, and offers
 * static factories that inflate that layout or wrap an already inflated root view. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, which build the concrete subclass and hand it the views. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Every field holds a
 * plain view, so unlike a binding with an include there is no contained binding to register.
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
 * Declares no variables or rebind logic of its own. AcceptVendorOrderBindingImpl supplies those
 * and casts each view slot into the constructor.
 */
public abstract class AcceptVendorOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Both cards are androidx CardView, so code touching them depends on that library's type.
   */
  @NonNull
  public final CardView cardVend;

  @NonNull
  public final CardView cardVssend;

  @NonNull
  public final WalletBoldTextView customerAddress;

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

  /**
   * Both lists are RecyclerViews. These fields only reference the views, so any adapter or layout
   * manager has to be set by the code holding the binding.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvShopsDetails;

  @NonNull
  public final ScrollView scroll;

  /**
   * Text fields are typed as WalletMediumTextView or WalletBoldTextView rather than TextView, so
   * the subclass must cast each slot to exactly that type.
   */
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
   * Parameters follow alphabetical field order, and a subclass must pass its casts in that same
   * order. Two same-typed views swapped here would still compile but land in the wrong fields.
   * AcceptVendorOrderBindingImpl passes 0 for _localFieldCount, since nothing is observed.
   */
  protected AcceptVendorOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnReject, CardView cardVend, CardView cardVssend,
      WalletBoldTextView customerAddress, ImageView imgBack, ImageView imgShare,
      LinearLayout llTool, LinearLayout lnr1, LinearLayout lnr2, LinearLayout lnr3,
      LinearLayout lnrBottom, LinearLayout lnrMainLayout, RecyclerView rvProduct,
      RecyclerView rvShopsDetails, ScrollView scroll, WalletMediumTextView txtCouponDiscount,
      WalletBoldTextView txtCustomerGeneralNotes, WalletBoldTextView txtCustomerMobile,
      WalletBoldTextView txtCustomerOrderNo, WalletBoldTextView txtCutomerName,
      WalletBoldTextView txtDateTime, WalletMediumTextView txtDeliveryCharges,
      WalletMediumTextView txtOrderNumber, WalletMediumTextView txtProductDiscount,
      WalletMediumTextView txtProductTotal, WalletBoldTextView txtTotalPrice,
      WalletBoldTextView txtVendorMarketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.cardVend = cardVend;
    this.cardVssend = cardVssend;
    this.customerAddress = customerAddress;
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
   * With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static AcceptVendorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcceptVendorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcceptVendorOrderBinding>inflateInternal(inflater, R.layout.accept_vendor_order, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root view has no parent layout
   * parameters until it is added.
   */
  @NonNull
  public static AcceptVendorOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcceptVendorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcceptVendorOrderBinding>inflateInternal(inflater, R.layout.accept_vendor_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.accept_vendor_order; it should be that layout's
   * root.
   */
  public static AcceptVendorOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcceptVendorOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcceptVendorOrderBinding)bind(component, view, R.layout.accept_vendor_order);
  }
}
