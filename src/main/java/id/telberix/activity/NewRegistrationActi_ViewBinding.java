/*
 * Binds NewRegistrationActi's view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor looks views up under the activity's window decor view,
 * while the two-argument form accepts any root view. Each field is filled by id and its expected
 * class is checked, so a missing or mismatched view in the layout stops binding with an exception
 * that names the field. unbind can run only once: it clears the target first, then nulls the same
 * fields the constructor set.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class NewRegistrationActi_ViewBinding implements Unbinder {
  private NewRegistrationActi target;

  public NewRegistrationActi_ViewBinding(NewRegistrationActi target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before any lookup, so if a lookup throws, the fields assigned before it
   * keep their views.
   */
  public NewRegistrationActi_ViewBinding(NewRegistrationActi target, View source) {
    this.target = target;

    // Lookups follow field order: the toolbar and the text views, then the edit texts, the three
    // image views, the progress bar, the two buttons, and finally the scroll view and the two
    // linear layouts.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtVehicleType = Utils.findRequiredViewAsType(source, R.id.txtVehicleType, "field 'txtVehicleType'", TextView.class);
    target.txtJoiningDate = Utils.findRequiredViewAsType(source, R.id.txtJoiningDate, "field 'txtJoiningDate'", TextView.class);
    target.txtCycleNo = Utils.findRequiredViewAsType(source, R.id.txtCycleNo, "field 'txtCycleNo'", TextView.class);
    target.txtRefDriverName = Utils.findRequiredViewAsType(source, R.id.txtRefDriverName, "field 'txtRefDriverName'", TextView.class);
    target.etFName = Utils.findRequiredViewAsType(source, R.id.etFName, "field 'etFName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etVehicleNo = Utils.findRequiredViewAsType(source, R.id.etVehicleNo, "field 'etVehicleNo'", EditText.class);
    target.etRefDriver = Utils.findRequiredViewAsType(source, R.id.etRefDriver, "field 'etRefDriver'", EditText.class);
    target.imvKTP = Utils.findRequiredViewAsType(source, R.id.imvKTP, "field 'imvKTP'", ImageView.class);
    target.imvProfile = Utils.findRequiredViewAsType(source, R.id.imvProfile, "field 'imvProfile'", ImageView.class);
    target.imvDriverRefProfile = Utils.findRequiredViewAsType(source, R.id.imvDriverRefProfile, "field 'imvDriverRefProfile'", ImageView.class);
    target.pbNewReg1 = Utils.findRequiredViewAsType(source, R.id.pbNewReg1, "field 'pbNewReg1'", ProgressBar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.btnCheckMail = Utils.findRequiredViewAsType(source, R.id.btnCheckMail, "field 'btnCheckMail'", Button.class);
    target.svRegister = Utils.findRequiredViewAsType(source, R.id.svRegister, "field 'svRegister'", ScrollView.class);
    target.llCongratulation = Utils.findRequiredViewAsType(source, R.id.llCongratulation, "field 'llCongratulation'", LinearLayout.class);
    target.lnrDriverRefProfile = Utils.findRequiredViewAsType(source, R.id.lnrDriverRefProfile, "field 'lnrDriverRefProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields are, so a second call throws even though the fields
    // are already null.
    NewRegistrationActi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list has to be added
    // to the other as well.
    target.toolbar = null;
    target.title = null;
    target.txtVehicleType = null;
    target.txtJoiningDate = null;
    target.txtCycleNo = null;
    target.txtRefDriverName = null;
    target.etFName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etVehicleNo = null;
    target.etRefDriver = null;
    target.imvKTP = null;
    target.imvProfile = null;
    target.imvDriverRefProfile = null;
    target.pbNewReg1 = null;
    target.btnSubmit = null;
    target.btnCheckMail = null;
    target.svRegister = null;
    target.llCongratulation = null;
    target.lnrDriverRefProfile = null;
  }
}
