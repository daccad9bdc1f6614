/*
 * Connects the activity's annotated view fields to the views in its layout by looking up each id
 * in a source view, and sets those fields back to null on unbind. It keeps the target so unbind
 * can clear it, and a second unbind fails.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class JoinCommentOnCommentActiv_ViewBinding implements Unbinder {
  private JoinCommentOnCommentActiv target;

  @UiThread
  public JoinCommentOnCommentActiv_ViewBinding(JoinCommentOnCommentActiv target) {
    // With no source given, the whole window's decor view is searched, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCommentOnCommentActiv_ViewBinding(JoinCommentOnCommentActiv target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout change that removes one of these views breaks binding at once.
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
    JoinCommentOnCommentActiv target = this.target;
    // The target is cleared below, so a second call finds null and throws instead of clearing the
    // fields again.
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
