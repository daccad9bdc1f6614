/*
 * Binds the one ImageView of an ImageAdapter row holder and clears it on unbind. The stored target
 * is nulled first, so a second unbind throws IllegalStateException.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class ImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.MyViewHolder target;

  @UiThread
  public ImageAdapter$MyViewHolder_ViewBinding(ImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // This fails at bind time if the row layout has no imvChallan ImageView.
    target.imvChallan = Utils.findRequiredViewAsType(source, R.id.imvChallan, "field 'imvChallan'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChallan = null;
  }
}
