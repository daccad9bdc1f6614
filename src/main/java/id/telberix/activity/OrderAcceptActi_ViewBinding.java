/*
 * Looks up the activity's seven annotated views by id inside a root view and assigns them to its
 * fields. unbind later clears those fields. Construction must come first, and unbind may run only
 * once, because it clears the stored target.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class OrderAcceptActi_ViewBinding implements Unbinder {
  private OrderAcceptActi target;

  public OrderAcceptActi_ViewBinding(OrderAcceptActi target) {
    // With no root view given, the activity window's decor view is used as the root, which covers
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAcceptActi_ViewBinding(OrderAcceptActi target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.txtPickAddOD = Utils.findRequiredViewAsType(source, R.id.txtPickAddOD, "field 'txtPickAddOD'", TextView.class);
    target.txtDestAdd1 = Utils.findRequiredViewAsType(source, R.id.txtDestAdd1, "field 'txtDestAdd1'", TextView.class);
    target.txtDestAdd2 = Utils.findRequiredViewAsType(source, R.id.txtDestAdd2, "field 'txtDestAdd2'", TextView.class);
    target.txtDestAdd3 = Utils.findRequiredViewAsType(source, R.id.txtDestAdd3, "field 'txtDestAdd3'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAcceptActi target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityTitle = null;
    target.btnSubmit = null;
    target.txtPickAddOD = null;
    target.txtDestAdd1 = null;
    target.txtDestAdd2 = null;
    target.txtDestAdd3 = null;
  }
}
