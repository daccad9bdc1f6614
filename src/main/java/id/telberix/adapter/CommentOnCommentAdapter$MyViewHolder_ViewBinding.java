/*
 * Connects one CommentOnCommentAdapter row holder to the nine views of its layout and later
 * detaches them. The constructor resolves each id, casts the view to the field's class and writes
 * it into the holder. unbind nulls the same fields and the target, and may run only once.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CommentOnCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind is detected through it.
     */
    private CommentOnCommentAdapter.MyViewHolder target;

    /**
     * Each lookup throws, naming the quoted field, if the id is missing or the view has another
     * class. For example, tv_comment_s must be an EmojiTextView and driverid a TextView.
     */
    public CommentOnCommentAdapter$MyViewHolder_ViewBinding(CommentOnCommentAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.linerlayoutEdit = Utils.findRequiredViewAsType(view, R.id.linerlayoutEdit, "field 'linerlayoutEdit'", LinearLayout.class);
        myViewHolder.image_commenter = Utils.findRequiredViewAsType(view, R.id.image_commenter, "field 'image_commenter'", ImageView.class);
        myViewHolder.like_img = Utils.findRequiredViewAsType(view, R.id.like_img, "field 'like_img'", ImageView.class);
        myViewHolder.commentername = Utils.findRequiredViewAsType(view, R.id.commentername, "field 'commentername'", TextView.class);
        myViewHolder.tv_comment_s = Utils.findRequiredViewAsType(view, R.id.tv_comment_s, "field 'tv_comment_s'", EmojiTextView.class);
        myViewHolder.driverid = Utils.findRequiredViewAsType(view, R.id.driverid, "field 'driverid'", TextView.class);
        myViewHolder.tv_likecount = Utils.findRequiredViewAsType(view, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
        myViewHolder.img_edit_comment = Utils.findRequiredViewAsType(view, R.id.img_edit_comment, "field 'img_edit_comment'", ImageView.class);
        myViewHolder.img_delete_domment = Utils.findRequiredViewAsType(view, R.id.img_delete_domment, "field 'img_delete_domment'", ImageView.class);
    }

    /**
     * The target is cleared before the fields, so any later call sees null and throws
     * IllegalStateException.
     */
    public void unbind() {
        CommentOnCommentAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.linerlayoutEdit = null;
            myViewHolder.image_commenter = null;
            myViewHolder.like_img = null;
            myViewHolder.commentername = null;
            myViewHolder.tv_comment_s = null;
            myViewHolder.driverid = null;
            myViewHolder.tv_likecount = null;
            myViewHolder.img_edit_comment = null;
            myViewHolder.img_delete_domment = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
