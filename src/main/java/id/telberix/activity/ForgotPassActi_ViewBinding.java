/*
 * Binds ForgotPassActi's toolbar, title, mobile input and submit button to its fields, and nulls
 * all four in unbind(). The activity reaches this class through ButterKnife.bind(this) after
 * setContentView.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class ForgotPassActi_ViewBinding implements Unbinder {
  private ForgotPassActi target;

  /**
   * Searching from the decor view covers the whole window, so the content view has to be set
   * before this runs.
   */
  public ForgotPassActi_ViewBinding(ForgotPassActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassActi_ViewBinding(ForgotPassActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", TextView.class);
    // The mobile field is typed as TextView, so an EditText at this id passes the check because
    // EditText extends TextView.
    target.eTextMobileFP = Utils.findRequiredViewAsType(source, R.id.eTextMobileFP, "field 'eTextMobileFP'", TextView.class);
    target.btnSubmitFP = Utils.findRequiredViewAsType(source, R.id.btnSubmitFP, "field 'btnSubmitFP'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPassActi target = this.target;
    // Calling unbind() twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityTitle = null;
    target.eTextMobileFP = null;
    target.btnSubmitFP = null;
  }
}
