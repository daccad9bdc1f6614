/*
 * Fills TermsActi's four view fields from a root view and clears them on unbind; the one-argument
 * constructor uses the window decor view as that root. A missing or wrongly typed view throws an
 * IllegalStateException during construction, and a second unbind throws because the target is
 * already null.
 */
package id.telberix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class TermsActi_ViewBinding implements Unbinder {
  private TermsActi target;

  public TermsActi_ViewBinding(TermsActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsActi_ViewBinding(TermsActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pbTerms = Utils.findRequiredViewAsType(source, R.id.pbTerms, "field 'pbTerms'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TermsActi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.webView = null;
    target.pbTerms = null;
  }
}
