/*
 * Connects ProfileActi's ten @BindView fields, from the toolbar to the rating bar, to views found
 * by id, following ButterKnife's Unbinder contract. The two-argument constructor does all lookups
 * and assignments; unbind takes the target, nulls this object's reference first and then clears
 * every field so the activity's views are no longer held. A binding can be cleared only once.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class ProfileActi_ViewBinding implements Unbinder {
  private ProfileActi target;

  @UiThread
  public ProfileActi_ViewBinding(ProfileActi target) {
    // Defaults the search root to the activity window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActi_ViewBinding(ProfileActi target, View source) {
    this.target = target;

    // Each lookup checks both presence and type; the quoted description names the field in the
    // error raised when a view is missing or has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtFNameP = Utils.findRequiredViewAsType(source, R.id.txtFNameP, "field 'txtFNameP'", TextView.class);
    target.txtUNameP = Utils.findRequiredViewAsType(source, R.id.txtUNameP, "field 'txtUNameP'", TextView.class);
    target.txtMobileP = Utils.findRequiredViewAsType(source, R.id.txtMobileP, "field 'txtMobileP'", TextView.class);
    target.txtEmailP = Utils.findRequiredViewAsType(source, R.id.txtEmailP, "field 'txtEmailP'", TextView.class);
    target.imvProfile = Utils.findRequiredViewAsType(source, R.id.imvProfile, "field 'imvProfile'", ImageView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.pbProfile = Utils.findRequiredViewAsType(source, R.id.pbProfile, "field 'pbProfile'", ProgressBar.class);
    target.ratingProfile = Utils.findRequiredViewAsType(source, R.id.ratingProfile, "field 'ratingProfile'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActi target = this.target;
    // Calling unbind a second time fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.toolbar = null;
    target.title = null;
    target.txtFNameP = null;
    target.txtUNameP = null;
    target.txtMobileP = null;
    target.txtEmailP = null;
    target.imvProfile = null;
    target.btnUpdate = null;
    target.pbProfile = null;
    target.ratingProfile = null;
  }
}
