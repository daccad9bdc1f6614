/*
 * Connects RegisterActi's toolbar, title, WebView and progress bar fields to views found by id,
 * following ButterKnife's Unbinder contract. The constructor assigns them all from one root view;
 * unbind clears the stored target and then each field, and may run only once.
 */
package id.telberix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class RegisterActi_ViewBinding implements Unbinder {
  private RegisterActi target;

  @UiThread
  public RegisterActi_ViewBinding(RegisterActi target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActi_ViewBinding(RegisterActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.wbRegister = Utils.findRequiredViewAsType(source, R.id.wbRegister, "field 'wbRegister'", WebView.class);
    target.pbTerms = Utils.findRequiredViewAsType(source, R.id.pbTerms, "field 'pbTerms'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActi target = this.target;
    // A repeated unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.wbRegister = null;
    target.pbTerms = null;
  }
}
