/*
 * Copies the eleven views of one comment row from a root view into the public fields of a
 * JoinDetailAdapter.MyViewHolder, then nulls those same fields on unbind. The constructor runs
 * once when the holder binds itself. unbind may run only once after that, because the first call
 * drops the stored holder.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class JoinDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private JoinDetailAdapter.MyViewHolder target;

  @UiThread
  public JoinDetailAdapter$MyViewHolder_ViewBinding(JoinDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the row layout has no view with
    // that id, or if the view found is not of the requested class, so a missing id shows up when
    // the row is created rather than later at bind time.
    target.image_commenter = Utils.findRequiredViewAsType(source, R.id.image_commenter, "field 'image_commenter'", ImageView.class);
    target.img_jonpostimage = Utils.findRequiredViewAsType(source, R.id.img_jonpostimage, "field 'img_jonpostimage'", ImageView.class);
    target.like_img = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'like_img'", ImageView.class);
    target.img_comment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'img_comment'", ImageView.class);
    target.commenter_name = Utils.findRequiredViewAsType(source, R.id.commenter_name, "field 'commenter_name'", TextView.class);
    target.tv_likecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
    target.comment_on_comment = Utils.findRequiredViewAsType(source, R.id.comment_on_comment, "field 'comment_on_comment'", TextView.class);
    target.first_commenter = Utils.findRequiredViewAsType(source, R.id.first_commenter, "field 'first_commenter'", TextView.class);
    target.first_comment = Utils.findRequiredViewAsType(source, R.id.first_comment, "field 'first_comment'", TextView.class);
    target.viewmore = Utils.findRequiredViewAsType(source, R.id.viewmore, "field 'viewmore'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinDetailAdapter.MyViewHolder target = this.target;
    // The holder is copied to a local before the field is nulled, so the views below can still be
    // cleared after this binding forgets its holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_commenter = null;
    target.img_jonpostimage = null;
    target.like_img = null;
    target.img_comment = null;
    target.commenter_name = null;
    target.tv_likecount = null;
    target.comment_on_comment = null;
    target.first_commenter = null;
    target.first_comment = null;
    target.viewmore = null;
    target.tv_comment = null;
  }
}
