/*
 * Fills ChangePassActi's seven view fields by looking up each id under a root view, and clears
 * them on unbind. The single-argument constructor searches the activity window's decor view. Every
 * lookup is required: a missing view, or one not of the stated class, stops binding with an error
 * that names the field. unbind sets target to null first, so a repeated call throws
 * IllegalStateException instead of clearing twice.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import id.telberix.R;

public class ChangePassActi_ViewBinding implements Unbinder {
  private ChangePassActi target;

  public ChangePassActi_ViewBinding(ChangePassActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActi_ViewBinding(ChangePassActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", TextView.class);
    target.eTextOldPassFP = Utils.findRequiredViewAsType(source, R.id.eTextOldPassFP, "field 'eTextOldPassFP'", EditText.class);
    target.eTextPassFP = Utils.findRequiredViewAsType(source, R.id.eTextPassFP, "field 'eTextPassFP'", EditText.class);
    target.eTextConfirmPassFP = Utils.findRequiredViewAsType(source, R.id.eTextConfirmPassFP, "field 'eTextConfirmPassFP'", EditText.class);
    target.btnSubmitFP = Utils.findRequiredViewAsType(source, R.id.btnSubmitFP, "field 'btnSubmitFP'", Button.class);
    // The text layout around the old password is bound in both modes; the activity only switches
    // its visibility.
    target.tilOldPass = Utils.findRequiredViewAsType(source, R.id.tilOldPass, "field 'tilOldPass'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ChangePassActi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityTitle = null;
    target.eTextOldPassFP = null;
    target.eTextPassFP = null;
    target.eTextConfirmPassFP = null;
    target.btnSubmitFP = null;
    // After this the activity's view fields are null, so they must not be used once bindings are
    // released.
    target.tilOldPass = null;
  }
}
