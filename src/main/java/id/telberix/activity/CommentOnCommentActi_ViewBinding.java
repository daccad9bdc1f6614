/*
 * Java view binding for CommentOnCommentActi: it fills the eight @BindView fields from the
 * window's views by id, and unbind() clears them. The declared types must match both the fields
 * and the layout. For example, et_comment is looked up as EmojiEditText and btn_post_comment as
 * ImageView, not Button.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CommentOnCommentActi_ViewBinding implements Unbinder {
  private CommentOnCommentActi target;

  /**
   * Searches the whole window through its decor view, so every bound id must exist somewhere in
   * activity_comment_on_comment.
   */
  public CommentOnCommentActi_ViewBinding(CommentOnCommentActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentOnCommentActi_ViewBinding(CommentOnCommentActi target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EmojiEditText.class);
    target.btn_post_comment = Utils.findRequiredViewAsType(source, R.id.btn_post_comment, "field 'btn_post_comment'", ImageView.class);
    target.rv_commentall = Utils.findRequiredViewAsType(source, R.id.rv_commentall, "field 'rv_commentall'", RecyclerView.class);
    target.img_post = Utils.findRequiredViewAsType(source, R.id.img_post, "field 'img_post'", ImageView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.layoutpop1 = Utils.findRequiredViewAsType(source, R.id.layoutpop1, "field 'layoutpop1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentOnCommentActi target = this.target;
    // A second unbind() throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.et_comment = null;
    target.btn_post_comment = null;
    target.rv_commentall = null;
    target.img_post = null;
    target.tv_post = null;
    target.layoutpop1 = null;
  }
}
