/*
 * Wires the views of an order detail screen into the fields of an OrderDetailActi instance, and
 * later clears them again. A constructor looks up every view by its resource id in a root view,
 * checks its type, and stores it in the matching field of the activity. unbind then sets the same
 * fields to null and drops the reference to the activity. The two steps must run in that order,
 * and unbind may run only once, because a second call finds no target and throws. Any layout used
 * with this class must contain every listed id, holding a view of the stated type.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

/**
 * Implements the ButterKnife Unbinder contract. The caller keeps this object and calls unbind when
 * the views are no longer needed, for example as the screen is torn down.
 */
public class OrderDetailActi_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already cleared.
   */
  private OrderDetailActi target;

  /**
   * Binds against the activity's window decor view, which holds the whole content layout. The
   * activity must have set its content view before this runs, or the lookups fail.
   */
  public OrderDetailActi_ViewBinding(OrderDetailActi target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view separately so the lookups can run against any view tree that holds the
   * layout. Every lookup below searches source, not the activity.
   */
  public OrderDetailActi_ViewBinding(OrderDetailActi target, View source) {
    // Stored first so unbind can reach the same activity. If a lookup below throws, this object is
    // never returned, so there is nothing to unbind.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent or the view has another type, it throws IllegalStateException, and the quoted field
    // name goes into that message to show which binding failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", TextView.class);
    target.txtRatingOD = Utils.findRequiredViewAsType(source, R.id.txtRatingOD, "field 'txtRatingOD'", TextView.class);
    target.txtCustomerNameOD = Utils.findRequiredViewAsType(source, R.id.txtCustomerNameOD, "field 'txtCustomerNameOD'", TextView.class);
    target.txtTotalDeliveryOD = Utils.findRequiredViewAsType(source, R.id.txtTotalDeliveryOD, "field 'txtTotalDeliveryOD'", TextView.class);
    target.txtPickAddOD = Utils.findRequiredViewAsType(source, R.id.txtPickAddOD, "field 'txtPickAddOD'", TextView.class);
    // Every line here follows the same pattern, so adding a view means one lookup here and a
    // matching null assignment in unbind. A field set here but not cleared there keeps its view
    // reachable after unbind.
    target.txtOrderNoOD = Utils.findRequiredViewAsType(source, R.id.txtOrderNoOD, "field 'txtOrderNoOD'", TextView.class);
    target.txtPaymentTypeOD = Utils.findRequiredViewAsType(source, R.id.txtPaymentTypeOD, "field 'txtPaymentTypeOD'", TextView.class);
    target.txtCargoTypeOD = Utils.findRequiredViewAsType(source, R.id.txtCargoTypeOD, "field 'txtCargoTypeOD'", TextView.class);
    target.txtDriverInstOD = Utils.findRequiredViewAsType(source, R.id.txtDriverInstOD, "field 'txtDriverInstOD'", TextView.class);
    target.txtSpecialHelpOD = Utils.findRequiredViewAsType(source, R.id.txtSpecialHelpOD, "field 'txtSpecialHelpOD'", TextView.class);
    target.txtInsuranceOD = Utils.findRequiredViewAsType(source, R.id.txtInsuranceOD, "field 'txtInsuranceOD'", TextView.class);
    target.txtTaxOD = Utils.findRequiredViewAsType(source, R.id.txtTaxOD, "field 'txtTaxOD'", TextView.class);
    target.txtTotalOD = Utils.findRequiredViewAsType(source, R.id.txtTotalOD, "field 'txtTotalOD'", TextView.class);
    target.txtTrolley = Utils.findRequiredViewAsType(source, R.id.txtTrolley, "field 'txtTrolley'", TextView.class);
    target.txtPacking = Utils.findRequiredViewAsType(source, R.id.txtPacking, "field 'txtPacking'", TextView.class);
    target.txtWoodenPallets = Utils.findRequiredViewAsType(source, R.id.txtWoodenPallets, "field 'txtWoodenPallets'", TextView.class);
    target.txtCartoonBox = Utils.findRequiredViewAsType(source, R.id.txtCartoonBox, "field 'txtCartoonBox'", TextView.class);
    target.txtCustomerStaff = Utils.findRequiredViewAsType(source, R.id.txtCustomerStaff, "field 'txtCustomerStaff'", TextView.class);
    target.txtExtraHelper = Utils.findRequiredViewAsType(source, R.id.txtExtraHelper, "field 'txtExtraHelper'", TextView.class);
    target.txtCustomerStaffCharge = Utils.findRequiredViewAsType(source, R.id.txtCustomerStaffCharge, "field 'txtCustomerStaffCharge'", TextView.class);
    target.txtExtraHelperCharge = Utils.findRequiredViewAsType(source, R.id.txtExtraHelperCharge, "field 'txtExtraHelperCharge'", TextView.class);
    target.txtExtraCharges = Utils.findRequiredViewAsType(source, R.id.txtExtraCharges, "field 'txtExtraCharges'", TextView.class);
    target.txtBaseChargesOD = Utils.findRequiredViewAsType(source, R.id.txtBaseChargesOD, "field 'txtBaseChargesOD'", TextView.class);
    target.txtBaseFareOD = Utils.findRequiredViewAsType(source, R.id.txtBaseFareOD, "field 'txtBaseFareOD'", TextView.class);
    target.txtBaseKmOD = Utils.findRequiredViewAsType(source, R.id.txtBaseKmOD, "field 'txtBaseKmOD'", TextView.class);
    target.txtExtraFareOD = Utils.findRequiredViewAsType(source, R.id.txtExtraFareOD, "field 'txtExtraFareOD'", TextView.class);
    target.txtExtraKmOD = Utils.findRequiredViewAsType(source, R.id.txtExtraKmOD, "field 'txtExtraKmOD'", TextView.class);
    target.txtWaitingChargesOD = Utils.findRequiredViewAsType(source, R.id.txtWaitingChargesOD, "field 'txtWaitingChargesOD'", TextView.class);
    target.txtWaitingTimeOD = Utils.findRequiredViewAsType(source, R.id.txtWaitingTimeOD, "field 'txtWaitingTimeOD'", TextView.class);
    target.txtCargoAmountOD = Utils.findRequiredViewAsType(source, R.id.txtCargoAmountOD, "field 'txtCargoAmountOD'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtMultiDropAmount = Utils.findRequiredViewAsType(source, R.id.txtMultiDropAmount, "field 'txtMultiDropAmount'", TextView.class);
    target.txtCashServiceCharges = Utils.findRequiredViewAsType(source, R.id.txtCashServiceCharges, "field 'txtCashServiceCharges'", TextView.class);
    target.txtPickLandMark = Utils.findRequiredViewAsType(source, R.id.txtPickLandMark, "field 'txtPickLandMark'", TextView.class);
    // These fields are typed as ImageView and ProgressBar, so the layout must use those classes or
    // subclasses of them for these ids.
    target.imvCustomerOD = Utils.findRequiredViewAsType(source, R.id.imvCustomerOD, "field 'imvCustomerOD'", ImageView.class);
    target.imgCargo1 = Utils.findRequiredViewAsType(source, R.id.imgCargo1, "field 'imgCargo1'", ImageView.class);
    target.imgCargo2 = Utils.findRequiredViewAsType(source, R.id.imgCargo2, "field 'imgCargo2'", ImageView.class);
    // Both lists are bound as RecyclerView. No adapter or layout manager is attached here, so the
    // activity has to set those itself after binding.
    target.rvToll = Utils.findRequiredViewAsType(source, R.id.rvToll, "field 'rvToll'", RecyclerView.class);
    target.rvDestAddODA = Utils.findRequiredViewAsType(source, R.id.rvDestAddODA, "field 'rvDestAddODA'", RecyclerView.class);
    // Containers are bound by their concrete classes LinearLayout and CardView. Changing the
    // layout element to another container type makes the cast fail at bind time rather than later.
    target.llToll = Utils.findRequiredViewAsType(source, R.id.llToll, "field 'llToll'", LinearLayout.class);
    target.llCargo = Utils.findRequiredViewAsType(source, R.id.llCargo, "field 'llCargo'", LinearLayout.class);
    target.llSpecialHelp = Utils.findRequiredViewAsType(source, R.id.llSpecialHelp, "field 'llSpecialHelp'", LinearLayout.class);
    target.llCustomerStaff = Utils.findRequiredViewAsType(source, R.id.llCustomerStaff, "field 'llCustomerStaff'", LinearLayout.class);
    target.llExtraHelper = Utils.findRequiredViewAsType(source, R.id.llExtraHelper, "field 'llExtraHelper'", LinearLayout.class);
    target.llInsurance = Utils.findRequiredViewAsType(source, R.id.llInsurance, "field 'llInsurance'", LinearLayout.class);
    target.llExtraCharges = Utils.findRequiredViewAsType(source, R.id.llExtraCharges, "field 'llExtraCharges'", LinearLayout.class);
    target.llBaseFare = Utils.findRequiredViewAsType(source, R.id.llBaseFare, "field 'llBaseFare'", LinearLayout.class);
    target.llExtraFare = Utils.findRequiredViewAsType(source, R.id.llExtraFare, "field 'llExtraFare'", LinearLayout.class);
    target.llWaitingCharges = Utils.findRequiredViewAsType(source, R.id.llWaitingCharges, "field 'llWaitingCharges'", LinearLayout.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
    target.llMultiDropAmount = Utils.findRequiredViewAsType(source, R.id.llMultiDropAmount, "field 'llMultiDropAmount'", LinearLayout.class);
    target.llCashServiceCharges = Utils.findRequiredViewAsType(source, R.id.llCashServiceCharges, "field 'llCashServiceCharges'", LinearLayout.class);
    target.llLandmark = Utils.findRequiredViewAsType(source, R.id.llLandmark, "field 'llLandmark'", LinearLayout.class);
    target.cvCargoToll = Utils.findRequiredViewAsType(source, R.id.cvCargoToll, "field 'cvCargoToll'", CardView.class);
    target.cvSpecialHelp = Utils.findRequiredViewAsType(source, R.id.cvSpecialHelp, "field 'cvSpecialHelp'", CardView.class);
    target.cvHelper = Utils.findRequiredViewAsType(source, R.id.cvHelper, "field 'cvHelper'", CardView.class);
    target.cvInstruction = Utils.findRequiredViewAsType(source, R.id.cvInstruction, "field 'cvInstruction'", CardView.class);
    // Lookups stop at the first failure. A missing id late in the list, such as one of these,
    // leaves the earlier fields already set on the activity while the constructor throws.
    target.pbUserOD = Utils.findRequiredViewAsType(source, R.id.pbUserOD, "field 'pbUserOD'", ProgressBar.class);
    target.pbCargo1 = Utils.findRequiredViewAsType(source, R.id.pbCargo1, "field 'pbCargo1'", ProgressBar.class);
    target.pbCargo2 = Utils.findRequiredViewAsType(source, R.id.pbCargo2, "field 'pbCargo2'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderDetailActi target = this.target;
    // A second call finds target already null and fails fast here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so the check above sees null on any later call, even if this one were cut
    // short.
    this.target = null;

    // Fields are nulled in the same order they were bound. The order has no effect on behaviour,
    // but keeping it matching makes a missing pair easy to spot.
    target.toolbar = null;
    target.activityTitle = null;
    target.txtRatingOD = null;
    target.txtCustomerNameOD = null;
    target.txtTotalDeliveryOD = null;
    target.txtPickAddOD = null;
    target.txtOrderNoOD = null;
    target.txtPaymentTypeOD = null;
    target.txtCargoTypeOD = null;
    target.txtDriverInstOD = null;
    target.txtSpecialHelpOD = null;
    target.txtInsuranceOD = null;
    target.txtTaxOD = null;
    target.txtTotalOD = null;
    target.txtTrolley = null;
    target.txtPacking = null;
    target.txtWoodenPallets = null;
    target.txtCartoonBox = null;
    target.txtCustomerStaff = null;
    target.txtExtraHelper = null;
    target.txtCustomerStaffCharge = null;
    target.txtExtraHelperCharge = null;
    target.txtExtraCharges = null;
    target.txtBaseChargesOD = null;
    target.txtBaseFareOD = null;
    target.txtBaseKmOD = null;
    target.txtExtraFareOD = null;
    target.txtExtraKmOD = null;
    target.txtWaitingChargesOD = null;
    target.txtWaitingTimeOD = null;
    target.txtCargoAmountOD = null;
    target.txtDiscount = null;
    target.txtMultiDropAmount = null;
    target.txtCashServiceCharges = null;
    target.txtPickLandMark = null;
    target.imvCustomerOD = null;
    target.imgCargo1 = null;
    target.imgCargo2 = null;
    target.rvToll = null;
    target.rvDestAddODA = null;
    target.llToll = null;
    target.llCargo = null;
    target.llSpecialHelp = null;
    target.llCustomerStaff = null;
    target.llExtraHelper = null;
    target.llInsurance = null;
    target.llExtraCharges = null;
    target.llBaseFare = null;
    target.llExtraFare = null;
    target.llWaitingCharges = null;
    target.llDiscount = null;
    target.llMultiDropAmount = null;
    target.llCashServiceCharges = null;
    target.llLandmark = null;
    target.cvCargoToll = null;
    target.cvSpecialHelp = null;
    target.cvHelper = null;
    target.cvInstruction = null;
    target.pbUserOD = null;
    target.pbCargo1 = null;
    // After this point, any activity code that reads one of these fields gets null and would throw
    // NullPointerException, so views must not be used after unbind.
    target.pbCargo2 = null;
  }
}
