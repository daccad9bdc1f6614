/*
 * Holds typed references to fifteen views of the driver_order_list layout. These are a pick-up
 * button, an image, two linear containers, the order recycler view, a relative container, and nine
 * text views, one of which is named spinnerVehicleType but typed as a text view. The static
 * inflate and bind overloads all pass R.layout.driver_order_list to ViewDataBinding. The forms
 * without a component argument fill it with DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the protected constructor, and the fields stay fixed after that.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldTextView;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

public abstract class DriverOrderListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPickUpOrder;

  @NonNull
  public final ImageView imgVendorProductBack;

  @NonNull
  public final LinearLayout llCouponApply;

  @NonNull
  public final LinearLayout llTranctions;

  @NonNull
  public final RecyclerView recyclerOrderList;

  @NonNull
  public final RelativeLayout relOrderList;

  @NonNull
  public final WalletMediumTextView spinnerVehicleType;

  @NonNull
  public final WalletBoldTextView txtCoupanCode;

  @NonNull
  public final WalletMediumTextView txtCouponDiscount;

  @NonNull
  public final WalletMediumTextView txtCouponTitle;

  @NonNull
  public final WalletMediumTextView txtDeliveryCharges;

  @NonNull
  public final WalletMediumTextView txtNotFound;

  @NonNull
  public final WalletMediumTextView txtProductDiscount;

  @NonNull
  public final WalletMediumTextView txtProductTotal;

  @NonNull
  public final WalletBoldTextView txtTotalPrice;

  /**
   * Seven parameters share the medium text view type, two share the bold text view type, and two
   * are LinearLayout. Swapping two arguments of the same type compiles but binds the wrong view;
   * for example, txtProductTotal could end up holding the discount view. Each value goes to the
   * field of the same name, in parameter order.
   */
  protected DriverOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPickUpOrder, ImageView imgVendorProductBack, LinearLayout llCouponApply,
      LinearLayout llTranctions, RecyclerView recyclerOrderList, RelativeLayout relOrderList,
      WalletMediumTextView spinnerVehicleType, WalletBoldTextView txtCoupanCode,
      WalletMediumTextView txtCouponDiscount, WalletMediumTextView txtCouponTitle,
      WalletMediumTextView txtDeliveryCharges, WalletMediumTextView txtNotFound,
      WalletMediumTextView txtProductDiscount, WalletMediumTextView txtProductTotal,
      WalletBoldTextView txtTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickUpOrder = btnPickUpOrder;
    this.imgVendorProductBack = imgVendorProductBack;
    this.llCouponApply = llCouponApply;
    this.llTranctions = llTranctions;
    this.recyclerOrderList = recyclerOrderList;
    this.relOrderList = relOrderList;
    this.spinnerVehicleType = spinnerVehicleType;
    this.txtCoupanCode = txtCoupanCode;
    this.txtCouponDiscount = txtCouponDiscount;
    this.txtCouponTitle = txtCouponTitle;
    this.txtDeliveryCharges = txtDeliveryCharges;
    this.txtNotFound = txtNotFound;
    this.txtProductDiscount = txtProductDiscount;
    this.txtProductTotal = txtProductTotal;
    this.txtTotalPrice = txtTotalPrice;
  }

  /**
   * If root is null, attachToRoot has no parent to join and the result is detached. If root is
   * given and attachToRoot is false, the parent only provides layout parameters.
   */
  @NonNull
  public static DriverOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriverOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverOrderListBinding>inflateInternal(inflater, R.layout.driver_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static DriverOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the three-argument form with root null and attachToRoot false. The returned root
   * therefore has no parent and gets no layout parameters from one.
   */
  @Deprecated
  @NonNull
  public static DriverOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DriverOrderListBinding>inflateInternal(inflater, R.layout.driver_order_list, null, false, component);
  }

  public static DriverOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind. The view must be the root of a driver_order_list
   * layout so that the binding found for that id is of this type.
   */
  @Deprecated
  public static DriverOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriverOrderListBinding)bind(component, view, R.layout.driver_order_list);
  }
}
