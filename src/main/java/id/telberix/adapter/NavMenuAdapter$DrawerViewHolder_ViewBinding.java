/*
 * Copies a drawer row's title TextView and icon ImageView into a NavMenuAdapter.DrawerViewHolder,
 * and nulls them again on unbind. unbind may run only once.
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

public class NavMenuAdapter$DrawerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NavMenuAdapter.DrawerViewHolder target;

  @UiThread
  public NavMenuAdapter$DrawerViewHolder_ViewBinding(NavMenuAdapter.DrawerViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout has no view with this id, or has one
    // of the wrong type.
    target.txtNavItemTitle = Utils.findRequiredViewAsType(source, R.id.txtNavItemTitle, "field 'txtNavItemTitle'", TextView.class);
    target.imvNavItemIcon = Utils.findRequiredViewAsType(source, R.id.imvNavItemIcon, "field 'imvNavItemIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavMenuAdapter.DrawerViewHolder target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNavItemTitle = null;
    target.imvNavItemIcon = null;
  }
}
