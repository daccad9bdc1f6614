/*
 * Binds the image and four text views of a JoinAdapter row holder and clears them on unbind. Each
 * lookup throws at bind time if its id is missing from the row layout or the view has another
 * type. unbind nulls the stored holder before its fields, so calling it twice throws
 * IllegalStateException instead of repeating silently.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class JoinAdapter$myViewholder_ViewBinding implements Unbinder {
  private JoinAdapter.myViewholder target;

  @UiThread
  public JoinAdapter$myViewholder_ViewBinding(JoinAdapter.myViewholder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_adminname = Utils.findRequiredViewAsType(source, R.id.tv_adminname, "field 'tv_adminname'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_numberofjoin = Utils.findRequiredViewAsType(source, R.id.tv_numberofjoin, "field 'tv_numberofjoin'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinAdapter.myViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_community = null;
    target.tv_adminname = null;
    target.tv_join = null;
    target.tv_numberofjoin = null;
  }
}
