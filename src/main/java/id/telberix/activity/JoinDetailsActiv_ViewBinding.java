/*
 * Fills every view field of JoinDetailsActiv from the view with the matching id and clears those
 * fields again later. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. findRequiredViewAsType fails when an id is missing or
 * the view has another type, so the layout must contain all thirteen ids. unbind nulls every field
 * and works only once.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class JoinDetailsActiv_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private JoinDetailsActiv target;

  public JoinDetailsActiv_ViewBinding(JoinDetailsActiv target) {
    // The decor view is the window's root, so any id in the content layout is found from it.
    this(target, target.getWindow().getDecorView());
  }

  public JoinDetailsActiv_ViewBinding(JoinDetailsActiv target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.rv_joincomment = Utils.findRequiredViewAsType(source, R.id.rv_joincomment, "field 'rv_joincomment'", RecyclerView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_communityadmin = Utils.findRequiredViewAsType(source, R.id.tv_communityadmin, "field 'tv_communityadmin'", TextView.class);
    target.total_member = Utils.findRequiredViewAsType(source, R.id.total_member, "field 'total_member'", TextView.class);
    target.total_post = Utils.findRequiredViewAsType(source, R.id.total_post, "field 'total_post'", TextView.class);
    target.tv_disctaption = Utils.findRequiredViewAsType(source, R.id.tv_disctaption, "field 'tv_disctaption'", TextView.class);
    target.btn_post_comment = Utils.findRequiredViewAsType(source, R.id.btn_post_comment, "field 'btn_post_comment'", Button.class);
    target.image_commenter = Utils.findRequiredViewAsType(source, R.id.image_commenter, "field 'image_commenter'", ImageView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.btn_join = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btn_join'", Button.class);
    target.layoutpop1 = Utils.findRequiredViewAsType(source, R.id.layoutpop1, "field 'layoutpop1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinDetailsActiv target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity will hit null.
    target.toolbar = null;
    target.title = null;
    target.rv_joincomment = null;
    target.tv_community = null;
    target.tv_communityadmin = null;
    target.total_member = null;
    target.total_post = null;
    target.tv_disctaption = null;
    target.btn_post_comment = null;
    target.image_commenter = null;
    target.et_comment = null;
    target.btn_join = null;
    target.layoutpop1 = null;
  }
}
