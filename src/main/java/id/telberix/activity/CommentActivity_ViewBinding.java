/*
 * Java view binding for CommentActivity: the constructor looks up sixteen views by resource id and
 * stores them in the activity's fields, and unbind() sets the same fields back to null. Each
 * lookup is by a fixed id, and some field names differ from their ids. For example, title comes
 * from activityTitle and total_View from totalView.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs, and is the marker unbind() checks to detect a
   * second call.
   */
  private CommentActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted description names the field in that error, so binding fails at creation rather
    // than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.btn_post_comment = Utils.findRequiredViewAsType(source, R.id.btn_post_comment, "field 'btn_post_comment'", Button.class);
    target.img_moreadd = Utils.findRequiredViewAsType(source, R.id.img_moreadd, "field 'img_moreadd'", ImageView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.linerlayout = Utils.findRequiredViewAsType(source, R.id.linerlayout, "field 'linerlayout'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_community_name = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tv_community_name'", TextView.class);
    target.image_commenter = Utils.findRequiredViewAsType(source, R.id.image_commenter, "field 'image_commenter'", ImageView.class);
    target.tv_numberKm = Utils.findRequiredViewAsType(source, R.id.tv_numberKm, "field 'tv_numberKm'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.total_Like = Utils.findRequiredViewAsType(source, R.id.total_Like, "field 'total_Like'", TextView.class);
    target.total_comment = Utils.findRequiredViewAsType(source, R.id.total_comment, "field 'total_comment'", TextView.class);
    target.total_View = Utils.findRequiredViewAsType(source, R.id.totalView, "field 'total_View'", TextView.class);
  }

  /**
   * Clearing target before the fields means a second unbind() finds null and throws "Bindings
   * already cleared." instead of silently running again.
   */
  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding, and any later
    // use of these fields fails fast.
    target.toolbar = null;
    target.title = null;
    target.et_comment = null;
    target.btn_post_comment = null;
    target.img_moreadd = null;
    target.rv_comment = null;
    target.rvImages = null;
    target.linerlayout = null;
    target.tv_name = null;
    target.tv_community_name = null;
    target.image_commenter = null;
    target.tv_numberKm = null;
    target.rating = null;
    target.total_Like = null;
    target.total_comment = null;
    target.total_View = null;
  }
}
