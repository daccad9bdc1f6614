/*
 * Connects PointsActi's five @BindView fields to views through ButterKnife's Unbinder contract.
 * The constructor looks each one up by id under a root view and assigns it to the activity; unbind
 * clears this object's reference and then each field, and it may run only once per binding.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class PointsActi_ViewBinding implements Unbinder {
  private PointsActi target;

  @UiThread
  public PointsActi_ViewBinding(PointsActi target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsActi_ViewBinding(PointsActi target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the view is
    // missing or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtTotalPoints = Utils.findRequiredViewAsType(source, R.id.txtTotalPoints, "field 'txtTotalPoints'", TextView.class);
    target.btnHistory = Utils.findRequiredViewAsType(source, R.id.btnHistory, "field 'btnHistory'", Button.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btnWithdraw, "field 'btnWithdraw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsActi target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.txtTotalPoints = null;
    target.btnHistory = null;
    target.btnWithdraw = null;
  }
}
