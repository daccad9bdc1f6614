/*
 * Binds the nine views of a JoinCommentOnCommentAdapter row holder: the edit bar and its edit and
 * delete icons, the commenter image, name and id, the like icon and count, and an EmojiTextView
 * for the comment text. Each lookup checks both the id and the view class and throws right away if
 * either does not match the design_second_comment row. unbind clears the stored holder first and
 * then each field, so a second call throws IllegalStateException.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class JoinCommentOnCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JoinCommentOnCommentAdapter.MyViewHolder target;

  @UiThread
  public JoinCommentOnCommentAdapter$MyViewHolder_ViewBinding(JoinCommentOnCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.linerlayoutEdit = Utils.findRequiredViewAsType(source, R.id.linerlayoutEdit, "field 'linerlayoutEdit'", LinearLayout.class);
    target.image_commenter = Utils.findRequiredViewAsType(source, R.id.image_commenter, "field 'image_commenter'", ImageView.class);
    target.like_img = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'like_img'", ImageView.class);
    target.commentername = Utils.findRequiredViewAsType(source, R.id.commentername, "field 'commentername'", TextView.class);
    // The class given here must match the layout's view. A plain TextView under this id would fail
    // the type check at bind time.
    target.tv_comment_s = Utils.findRequiredViewAsType(source, R.id.tv_comment_s, "field 'tv_comment_s'", EmojiTextView.class);
    target.driverid = Utils.findRequiredViewAsType(source, R.id.driverid, "field 'driverid'", TextView.class);
    target.tv_likecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
    target.img_edit_comment = Utils.findRequiredViewAsType(source, R.id.img_edit_comment, "field 'img_edit_comment'", ImageView.class);
    target.img_delete_domment = Utils.findRequiredViewAsType(source, R.id.img_delete_domment, "field 'img_delete_domment'", ImageView.class);
  }

  @Override
  public void unbind() {
    JoinCommentOnCommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linerlayoutEdit = null;
    target.image_commenter = null;
    target.like_img = null;
    target.commentername = null;
    target.tv_comment_s = null;
    target.driverid = null;
    target.tv_likecount = null;
    target.img_edit_comment = null;
    target.img_delete_domment = null;
  }
}
