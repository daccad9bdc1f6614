/*
 * Wires one CommentAdapter row holder to the views of its inflated layout, and later releases
 * them. The constructor looks up each view by resource id, casts it to the field's class and
 * stores it straight into the holder's fields, so the holder is ready as soon as construction
 * returns. unbind reverses this by nulling the same fields and dropping the target. It must come
 * after construction, and a binding can be unbound only once.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private CommentAdapter.MyViewHolder target;

    /**
     * findRequiredViewAsType throws an exception naming the quoted field when the id is absent
     * from the view tree or the view found is not of the requested class. The row layout must
     * therefore contain all eighteen ids, each with a matching widget type.
     */
    public CommentAdapter$MyViewHolder_ViewBinding(CommentAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.btnViewprofile = Utils.findRequiredViewAsType(view, R.id.btnViewprofile, "field 'btnViewprofile'", Button.class);
        myViewHolder.image_commenter = Utils.findRequiredViewAsType(view, R.id.image_commenter, "field 'image_commenter'", ImageView.class);
        myViewHolder.img_comment = Utils.findRequiredViewAsType(view, R.id.img_comment, "field 'img_comment'", ImageView.class);
        myViewHolder.commenter_name = Utils.findRequiredViewAsType(view, R.id.commenter_name, "field 'commenter_name'", TextView.class);
        myViewHolder.Unlike_img = Utils.findRequiredViewAsType(view, R.id.Unlike_img, "field 'Unlike_img'", ImageView.class);
        myViewHolder.like_img = Utils.findRequiredViewAsType(view, R.id.like_img, "field 'like_img'", ImageView.class);
        myViewHolder.tv_comment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        myViewHolder.tvlikeidpostion = Utils.findRequiredViewAsType(view, R.id.tvlikeidpostion, "field 'tvlikeidpostion'", TextView.class);
        myViewHolder.total_vew = Utils.findRequiredViewAsType(view, R.id.total_vew, "field 'total_vew'", TextView.class);
        myViewHolder.comment_on_comment = Utils.findRequiredViewAsType(view, R.id.comment_on_comment, "field 'comment_on_comment'", TextView.class);
        myViewHolder.tv_likecount = Utils.findRequiredViewAsType(view, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
        myViewHolder.img_viewpager = Utils.findRequiredViewAsType(view, R.id.img_viewpager, "field 'img_viewpager'", ViewPager.class);
        myViewHolder.tv_imgNumber = Utils.findRequiredViewAsType(view, R.id.tv_imgNumber, "field 'tv_imgNumber'", TextView.class);
        myViewHolder.tv__imgTotal = Utils.findRequiredViewAsType(view, R.id.tv__imgTotal, "field 'tv__imgTotal'", TextView.class);
        myViewHolder.first_commenter = Utils.findRequiredViewAsType(view, R.id.first_commenter, "field 'first_commenter'", TextView.class);
        myViewHolder.first_comment = Utils.findRequiredViewAsType(view, R.id.first_comment, "field 'first_comment'", TextView.class);
        myViewHolder.linerylaoutcout = Utils.findRequiredViewAsType(view, R.id.linerylaoutcout, "field 'linerylaoutcout'", LinearLayout.class);
        myViewHolder.viewmore = Utils.findRequiredViewAsType(view, R.id.viewmore, "field 'viewmore'", TextView.class);
    }

    /**
     * Clears the target first and then every view field, so the holder stops referencing the row's
     * views. The list of nulled fields must match the constructor's list, or some views stay
     * referenced.
     */
    public void unbind() {
        CommentAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.btnViewprofile = null;
            myViewHolder.image_commenter = null;
            myViewHolder.img_comment = null;
            myViewHolder.commenter_name = null;
            myViewHolder.Unlike_img = null;
            myViewHolder.like_img = null;
            myViewHolder.tv_comment = null;
            myViewHolder.tvlikeidpostion = null;
            myViewHolder.total_vew = null;
            myViewHolder.comment_on_comment = null;
            myViewHolder.tv_likecount = null;
            myViewHolder.img_viewpager = null;
            myViewHolder.tv_imgNumber = null;
            myViewHolder.tv__imgTotal = null;
            myViewHolder.first_commenter = null;
            myViewHolder.first_comment = null;
            myViewHolder.linerylaoutcout = null;
            myViewHolder.viewmore = null;
            return;
        }
        // Reached only when target is already null, so a second unbind on the same binding fails
        // instead of passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
