/*
 * Connects BonusHistoryActi's four view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an error
 * naming the field if the view is missing or has the wrong type.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class BonusHistoryActi_ViewBinding implements Unbinder {
  private BonusHistoryActi target;

  public BonusHistoryActi_ViewBinding(BonusHistoryActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public BonusHistoryActi_ViewBinding(BonusHistoryActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    target.rvBonus = Utils.findRequiredViewAsType(source, R.id.rvBonus, "field 'rvBonus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BonusHistoryActi target = this.target;
    // target is cleared by the first unbind, so a second call throws here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.txtNoDataFound = null;
    target.rvBonus = null;
  }
}
