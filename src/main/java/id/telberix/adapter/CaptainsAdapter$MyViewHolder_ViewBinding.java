/*
 * Wires each view field of a CaptainsAdapter row holder to its view in the inflated row, and later
 * clears those fields. The constructor looks up fifteen ids in the source view and assigns each to
 * the target holder. ButterKnife throws if any id is missing or has the wrong view type. unbind
 * nulls the same fields and may run only once per binding object.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CaptainsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CaptainsAdapter.MyViewHolder target;

  /**
   * Runs when ButterKnife.bind is called from the holder's constructor. Every lookup here is
   * required, so a row layout without one of these ids fails at once instead of leaving a null
   * field.
   */
  public CaptainsAdapter$MyViewHolder_ViewBinding(CaptainsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.total_Like = Utils.findRequiredViewAsType(source, R.id.total_Like, "field 'total_Like'", TextView.class);
    target.total_comment = Utils.findRequiredViewAsType(source, R.id.total_comment, "field 'total_comment'", TextView.class);
    target.totalView = Utils.findRequiredViewAsType(source, R.id.totalView, "field 'totalView'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.totalorder = Utils.findRequiredViewAsType(source, R.id.totalorder, "field 'totalorder'", TextView.class);
    target.totalkm = Utils.findRequiredViewAsType(source, R.id.totalkm, "field 'totalkm'", TextView.class);
    target.community_name = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'community_name'", TextView.class);
    target.communitty_layout = Utils.findRequiredViewAsType(source, R.id.communitty_layout, "field 'communitty_layout'", LinearLayout.class);
    target.imvBadge = Utils.findRequiredViewAsType(source, R.id.imvBadge, "field 'imvBadge'", ImageView.class);
    // The imvNotifi field is looked up from R.id.image, not from an id of its own name. The quoted
    // text only appears in the error message if the lookup fails.
    target.imvNotifi = Utils.findRequiredViewAsType(source, R.id.image, "field 'imvNotifi'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.view_profile = Utils.findRequiredViewAsType(source, R.id.view_profile, "field 'view_profile'", Button.class);
    target.lnrComment = Utils.findRequiredViewAsType(source, R.id.lnrComment, "field 'lnrComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaptainsAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_Like = null;
    target.total_comment = null;
    target.totalView = null;
    target.tv_rating = null;
    target.rating = null;
    target.name = null;
    target.totalorder = null;
    target.totalkm = null;
    target.community_name = null;
    target.communitty_layout = null;
    target.imvBadge = null;
    target.imvNotifi = null;
    target.number = null;
    target.view_profile = null;
    target.lnrComment = null;
  }
}
