/*
 * Connects the order-completion screen's views to fields of CompleteOrderActi and later releases
 * them. The two-argument constructor finds each view by resource id under a root view and writes
 * it straight into the activity's matching field, so the layout must already be inflated and must
 * contain every id listed. The one-argument constructor uses the window's decor view as that root.
 * unbind() reverses the binding: it can run only once, drops the link to the activity and sets
 * each bound field back to null so the activity stops holding its views.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;

import id.telberix.R;

/**
 * Unbinder lets the activity release all of these view references through a single unbind() call.
 */
public class CompleteOrderActi_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() then sets it to null, and that null is how
   * a second call is detected.
   */
  private CompleteOrderActi target;

  /**
   * The decor view is the root of the whole window, so the search covers the full activity layout;
   * calling this before setContentView would leave the ids unfound and the first lookup would
   * throw.
   */
  public CompleteOrderActi_ViewBinding(CompleteOrderActi target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Butter Knife's Utils throws IllegalStateException when an id is
   * missing or the view has a different type, and the quoted field text is used in that message.
   */
  public CompleteOrderActi_ViewBinding(CompleteOrderActi target, View source) {
    this.target = target;

    // The id activityTitle is stored in the field named title, so the message names the field
    // rather than the id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.txtBaseCharges = Utils.findRequiredViewAsType(source, R.id.txtBaseCharges, "field 'txtBaseCharges'", TextView.class);
    target.txtBaseFare = Utils.findRequiredViewAsType(source, R.id.txtBaseFare, "field 'txtBaseFare'", TextView.class);
    target.txtBaseKm = Utils.findRequiredViewAsType(source, R.id.txtBaseKm, "field 'txtBaseKm'", TextView.class);
    target.txtExtraFare = Utils.findRequiredViewAsType(source, R.id.txtExtraFare, "field 'txtExtraFare'", TextView.class);
    target.txtExtraKm = Utils.findRequiredViewAsType(source, R.id.txtExtraKm, "field 'txtExtraKm'", TextView.class);
    target.txtWaitingCharges = Utils.findRequiredViewAsType(source, R.id.txtWaitingCharges, "field 'txtWaitingCharges'", TextView.class);
    target.txtWaitingTime = Utils.findRequiredViewAsType(source, R.id.txtWaitingTime, "field 'txtWaitingTime'", TextView.class);
    target.txtSpecialHelp = Utils.findRequiredViewAsType(source, R.id.txtSpecialHelp, "field 'txtSpecialHelp'", TextView.class);
    target.txtCustomerStaffCharge = Utils.findRequiredViewAsType(source, R.id.txtCustomerStaffCharge, "field 'txtCustomerStaffCharge'", TextView.class);
    target.txtExtraHelperCharge = Utils.findRequiredViewAsType(source, R.id.txtExtraHelperCharge, "field 'txtExtraHelperCharge'", TextView.class);
    target.txtInsurance = Utils.findRequiredViewAsType(source, R.id.txtInsurance, "field 'txtInsurance'", TextView.class);
    target.txtMultiDropAmount = Utils.findRequiredViewAsType(source, R.id.txtMultiDropAmount, "field 'txtMultiDropAmount'", TextView.class);
    target.txtorderId = Utils.findRequiredViewAsType(source, R.id.txtorderId, "field 'txtorderId'", TextView.class);
    target.txtorderPickup = Utils.findRequiredViewAsType(source, R.id.txtorderPickup, "field 'txtorderPickup'", TextView.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txtCustomerName, "field 'txtCustomerName'", TextView.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txtNotes, "field 'txtNotes'", TextView.class);
    target.txtDestinationAddress = Utils.findRequiredViewAsType(source, R.id.txtDestinationAddress, "field 'txtDestinationAddress'", TextView.class);
    // Typed as EditText, so the view at this id must be an EditText or one of its subclasses, not
    // just any TextView.
    target.eTextExtraCharges = Utils.findRequiredViewAsType(source, R.id.eTextExtraCharges, "field 'eTextExtraCharges'", EditText.class);
    target.clear_button = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clear_button'", Button.class);
    target.save_button = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'save_button'", Button.class);
    target.btnCompleteOrder = Utils.findRequiredViewAsType(source, R.id.btnCompleteOrder, "field 'btnCompleteOrder'", Button.class);
    target.btnRedoirectMap = Utils.findRequiredViewAsType(source, R.id.btnRedoirectMap, "field 'btnRedoirectMap'", Button.class);
    // The LinearLayout rows from here on are bound as containers separate from the TextViews
    // above, so the activity can refer to each row as a whole.
    target.llBaseFare = Utils.findRequiredViewAsType(source, R.id.llBaseFare, "field 'llBaseFare'", LinearLayout.class);
    target.llExtraFare = Utils.findRequiredViewAsType(source, R.id.llExtraFare, "field 'llExtraFare'", LinearLayout.class);
    target.llWaitingCharges = Utils.findRequiredViewAsType(source, R.id.llWaitingCharges, "field 'llWaitingCharges'", LinearLayout.class);
    target.llSpecialHelp = Utils.findRequiredViewAsType(source, R.id.llSpecialHelp, "field 'llSpecialHelp'", LinearLayout.class);
    target.llCustomerStaff = Utils.findRequiredViewAsType(source, R.id.llCustomerStaff, "field 'llCustomerStaff'", LinearLayout.class);
    target.llExtraHelper = Utils.findRequiredViewAsType(source, R.id.llExtraHelper, "field 'llExtraHelper'", LinearLayout.class);
    target.llInsurance = Utils.findRequiredViewAsType(source, R.id.llInsurance, "field 'llInsurance'", LinearLayout.class);
    target.llMultiDropAmount = Utils.findRequiredViewAsType(source, R.id.llMultiDropAmount, "field 'llMultiDropAmount'", LinearLayout.class);
    target.imvChat = Utils.findRequiredViewAsType(source, R.id.imvChat, "field 'imvChat'", ImageView.class);
    target.rvChallan = Utils.findRequiredViewAsType(source, R.id.rvChallan, "field 'rvChallan'", RecyclerView.class);
    // The signature view comes from the SignaturePad library; the layout must declare that class,
    // or a subclass of it, at this id for the typed lookup to succeed.
    target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
  }

  @Override
  public void unbind() {
    CompleteOrderActi target = this.target;
    // Fails fast on a second unbind rather than writing nulls into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so a later call fails even though this one is still
    // running.
    this.target = null;

    // Nulling every field lets the views and their hierarchy be collected while the activity
    // object still exists; after this the activity must not touch these fields.
    target.toolbar = null;
    target.title = null;
    target.txtTotalAmount = null;
    target.txtBaseCharges = null;
    target.txtBaseFare = null;
    target.txtBaseKm = null;
    target.txtExtraFare = null;
    target.txtExtraKm = null;
    target.txtWaitingCharges = null;
    target.txtWaitingTime = null;
    target.txtSpecialHelp = null;
    target.txtCustomerStaffCharge = null;
    target.txtExtraHelperCharge = null;
    target.txtInsurance = null;
    target.txtMultiDropAmount = null;
    target.txtorderId = null;
    target.txtorderPickup = null;
    target.txtCustomerName = null;
    target.txtNotes = null;
    target.txtDestinationAddress = null;
    target.eTextExtraCharges = null;
    target.clear_button = null;
    target.save_button = null;
    target.btnCompleteOrder = null;
    target.btnRedoirectMap = null;
    target.llBaseFare = null;
    target.llExtraFare = null;
    target.llWaitingCharges = null;
    target.llSpecialHelp = null;
    target.llCustomerStaff = null;
    target.llExtraHelper = null;
    target.llInsurance = null;
    target.llMultiDropAmount = null;
    target.imvChat = null;
    target.rvChallan = null;
    target.signature_pad = null;
  }
}
