/*
 * Connects LoginActi's view fields to the views in its layout and clears them again later. The
 * one-argument constructor uses the activity's window decor view as the root for lookups. Each
 * lookup takes a layout id, a field description used in the error message and the expected class,
 * and fails when the view is missing or of another type. unbind nulls every bound field and clears
 * target first, so a second call throws.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class LoginActi_ViewBinding implements Unbinder {
  private LoginActi target;

  public LoginActi_ViewBinding(LoginActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActi_ViewBinding(LoginActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtForgotPass = Utils.findRequiredViewAsType(source, R.id.txtForgotPass, "field 'txtForgotPass'", TextView.class);
    target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txtRegister, "field 'txtRegister'", TextView.class);
    target.eTextmobileNo = Utils.findRequiredViewAsType(source, R.id.eTextMobile, "field 'eTextmobileNo'", EditText.class);
    target.eTextPass = Utils.findRequiredViewAsType(source, R.id.eTextPass, "field 'eTextPass'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.eTextBaseUrl = Utils.findRequiredViewAsType(source, R.id.eTextBaseUrl, "field 'eTextBaseUrl'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    LoginActi target = this.target;
    // A second unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.txtForgotPass = null;
    target.txtRegister = null;
    target.eTextmobileNo = null;
    target.eTextPass = null;
    target.btnLogin = null;
    target.eTextBaseUrl = null;
    target.btnSave = null;
    target.videoView = null;
  }
}
