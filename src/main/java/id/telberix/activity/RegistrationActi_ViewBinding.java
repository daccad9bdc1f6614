/*
 * Connects each view field of RegistrationActi to the view with the matching id under a root view,
 * and later clears those fields again. The one-argument constructor takes the activity's window
 * decor view as the root and passes it to the two-argument constructor, which does all the
 * lookups; unbind reverses them. A binding holds one target at a time: after unbind the target
 * reference is null and a second unbind throws. Lookups happen once, at construction, so the
 * layout must already be inflated by then or the required views will not be found.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding can release every view
 * reference through one unbind call.
 */
public class RegistrationActi_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; when it is null, the bindings count as cleared.
   */
  private RegistrationActi target;

  /**
   * Uses the whole window decor view as the search root, so the activity's content view must be
   * set before this runs.
   */
  public RegistrationActi_ViewBinding(RegistrationActi target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup writes straight into a field of the target, so those fields must be visible to
   * this class, which sits in the same package.
   */
  public RegistrationActi_ViewBinding(RegistrationActi target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException when no view with the id exists
    // under source or when it is not of the given class; the quoted field name goes into that
    // error message, so a missing toolbar view reports "field 'toolbar'".
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id and the field name differ here: the activityTitle view is stored in the field
    // title.
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtStep1 = Utils.findRequiredViewAsType(source, R.id.txtStep1, "field 'txtStep1'", TextView.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txtStep2, "field 'txtStep2'", TextView.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txtStep3, "field 'txtStep3'", TextView.class);
    // The date, validity and vehicle-type entries are bound as TextViews, not EditTexts, so the
    // layout may use any TextView type for them.
    target.txtDob = Utils.findRequiredViewAsType(source, R.id.txtDob, "field 'txtDob'", TextView.class);
    target.txtValiditySim = Utils.findRequiredViewAsType(source, R.id.txtValiditySim, "field 'txtValiditySim'", TextView.class);
    target.txtValidityRc = Utils.findRequiredViewAsType(source, R.id.txtValidityRc, "field 'txtValidityRc'", TextView.class);
    target.txtVehicleType = Utils.findRequiredViewAsType(source, R.id.txtVehicleType, "field 'txtVehicleType'", TextView.class);
    target.txtJoiningDate = Utils.findRequiredViewAsType(source, R.id.txtJoiningDate, "field 'txtJoiningDate'", TextView.class);
    target.txtAgreement = Utils.findRequiredViewAsType(source, R.id.txtAgreement, "field 'txtAgreement'", TextView.class);
    // Text-input fields for the form; each must be an EditText in the layout, or construction
    // fails.
    target.etFName = Utils.findRequiredViewAsType(source, R.id.etFName, "field 'etFName'", EditText.class);
    target.etLName = Utils.findRequiredViewAsType(source, R.id.etLName, "field 'etLName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etKTP = Utils.findRequiredViewAsType(source, R.id.etKTP, "field 'etKTP'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.etLicenseNo, "field 'etLicenseNo'", EditText.class);
    target.etRefName = Utils.findRequiredViewAsType(source, R.id.etRefName, "field 'etRefName'", EditText.class);
    target.etRefMobNo = Utils.findRequiredViewAsType(source, R.id.etRefMobNo, "field 'etRefMobNo'", EditText.class);
    target.etRcNo = Utils.findRequiredViewAsType(source, R.id.etRcNo, "field 'etRcNo'", EditText.class);
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
    target.etVehicleNo = Utils.findRequiredViewAsType(source, R.id.etVehicleNo, "field 'etVehicleNo'", EditText.class);
    // Only lookups happen here, no click listeners are attached, so any button handling must be
    // set up by the activity itself.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // The radio group and its two buttons are bound separately, so the activity can read either
    // the group's checked id or each button's checked state.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    // Image slots; each id must resolve to an ImageView under source.
    target.imvKTP = Utils.findRequiredViewAsType(source, R.id.imvKTP, "field 'imvKTP'", ImageView.class);
    target.imvProfile = Utils.findRequiredViewAsType(source, R.id.imvProfile, "field 'imvProfile'", ImageView.class);
    target.imvLicense = Utils.findRequiredViewAsType(source, R.id.imvLicense, "field 'imvLicense'", ImageView.class);
    target.imvPVerification = Utils.findRequiredViewAsType(source, R.id.imvPVerification, "field 'imvPVerification'", ImageView.class);
    target.imvEduCertificate = Utils.findRequiredViewAsType(source, R.id.imvEduCertificate, "field 'imvEduCertificate'", ImageView.class);
    target.imvVehicleNo = Utils.findRequiredViewAsType(source, R.id.imvVehicleNo, "field 'imvVehicleNo'", ImageView.class);
    target.imvRcFront = Utils.findRequiredViewAsType(source, R.id.imvRcFront, "field 'imvRcFront'", ImageView.class);
    target.imvRcBack = Utils.findRequiredViewAsType(source, R.id.imvRcBack, "field 'imvRcBack'", ImageView.class);
    target.imvVehFront = Utils.findRequiredViewAsType(source, R.id.imvVehFront, "field 'imvVehFront'", ImageView.class);
    target.imvVehBack = Utils.findRequiredViewAsType(source, R.id.imvVehBack, "field 'imvVehBack'", ImageView.class);
    target.imvVehLeft = Utils.findRequiredViewAsType(source, R.id.imvVehLeft, "field 'imvVehLeft'", ImageView.class);
    target.imvVehRight = Utils.findRequiredViewAsType(source, R.id.imvVehRight, "field 'imvVehRight'", ImageView.class);
    target.imvKir1 = Utils.findRequiredViewAsType(source, R.id.imvKir1, "field 'imvKir1'", ImageView.class);
    target.imvKir2 = Utils.findRequiredViewAsType(source, R.id.imvKir2, "field 'imvKir2'", ImageView.class);
    target.btnNext1 = Utils.findRequiredViewAsType(source, R.id.btnNext1, "field 'btnNext1'", Button.class);
    target.btnNext2 = Utils.findRequiredViewAsType(source, R.id.btnNext2, "field 'btnNext2'", Button.class);
    target.lnrRegisterSubmit = Utils.findRequiredViewAsType(source, R.id.lnrRegisterSubmit, "field 'lnrRegisterSubmit'", LinearLayout.class);
    target.btnChooseFile = Utils.findRequiredViewAsType(source, R.id.btnChooseFile, "field 'btnChooseFile'", Button.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", Button.class);
    // Container layouts bound as LinearLayouts; the step containers are separate fields, so each
    // can be shown or hidden on its own.
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.llStep1, "field 'llStep1'", LinearLayout.class);
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.llStep2, "field 'llStep2'", LinearLayout.class);
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.llStep3, "field 'llStep3'", LinearLayout.class);
    target.llRcNo = Utils.findRequiredViewAsType(source, R.id.llRcNo, "field 'llRcNo'", LinearLayout.class);
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.llLicense, "field 'llLicense'", LinearLayout.class);
    target.lnrSkck = Utils.findRequiredViewAsType(source, R.id.lnrSkck, "field 'lnrSkck'", LinearLayout.class);
    target.llValiditySIM = Utils.findRequiredViewAsType(source, R.id.llValiditySIM, "field 'llValiditySIM'", LinearLayout.class);
    target.llKir = Utils.findRequiredViewAsType(source, R.id.llKir, "field 'llKir'", LinearLayout.class);
    // This field is bound with LinearLayout.class, so the view with id txtUploadDocument must be a
    // LinearLayout, while txtSetUploadDocument on the next line must be a TextView.
    target.txtUploadDocument = Utils.findRequiredViewAsType(source, R.id.txtUploadDocument, "field 'txtUploadDocument'", LinearLayout.class);
    target.txtSetUploadDocument = Utils.findRequiredViewAsType(source, R.id.txtSetUploadDocument, "field 'txtSetUploadDocument'", TextView.class);
    // Last lookup; if any earlier one throws, the fields bound before it stay set on the target
    // and this binding never finishes construction.
    target.txtSKCK = Utils.findRequiredViewAsType(source, R.id.txtSKCK, "field 'txtSKCK'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the member, so the fields below can still be
    // reached after this.target is null.
    RegistrationActi target = this.target;
    // A second unbind stops here instead of writing through a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member before the fields is what makes any later unbind call hit the check
    // above.
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the binding leaves no references
    // to the views behind; the activity must not use these fields afterwards without binding
    // again.
    target.toolbar = null;
    target.title = null;
    target.txtTitle = null;
    target.txtStep1 = null;
    target.txtStep2 = null;
    target.txtStep3 = null;
    target.txtDob = null;
    target.txtValiditySim = null;
    target.txtValidityRc = null;
    target.txtVehicleType = null;
    target.txtJoiningDate = null;
    target.txtAgreement = null;
    target.etFName = null;
    target.etLName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etKTP = null;
    target.etLicenseNo = null;
    target.etRefName = null;
    target.etRefMobNo = null;
    target.etRcNo = null;
    target.etOwnerName = null;
    target.etVehicleNo = null;
    target.btnSubmit = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.imvKTP = null;
    target.imvProfile = null;
    target.imvLicense = null;
    target.imvPVerification = null;
    target.imvEduCertificate = null;
    target.imvVehicleNo = null;
    target.imvRcFront = null;
    target.imvRcBack = null;
    target.imvVehFront = null;
    target.imvVehBack = null;
    target.imvVehLeft = null;
    target.imvVehRight = null;
    target.imvKir1 = null;
    target.imvKir2 = null;
    target.btnNext1 = null;
    target.btnNext2 = null;
    target.lnrRegisterSubmit = null;
    target.btnChooseFile = null;
    target.btnDownload = null;
    target.llStep1 = null;
    target.llStep2 = null;
    target.llStep3 = null;
    target.llRcNo = null;
    target.llLicense = null;
    target.lnrSkck = null;
    target.llValiditySIM = null;
    target.llKir = null;
    target.txtUploadDocument = null;
    target.txtSetUploadDocument = null;
    // Final field; this list has to match the constructor's list, or a view reference would
    // outlive unbind.
    target.txtSKCK = null;
  }
}
