/*
 * Connects a TaxImagesAdapter.MyViewHolder to its row view: the constructor finds imvChallan in
 * the source view and stores it in the holder, and unbind clears it. findRequiredViewAsType fails
 * if the id is missing or the view is not an ImageView.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class TaxImagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaxImagesAdapter.MyViewHolder target;

  @UiThread
  public TaxImagesAdapter$MyViewHolder_ViewBinding(TaxImagesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imvChallan = Utils.findRequiredViewAsType(source, R.id.imvChallan, "field 'imvChallan'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaxImagesAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChallan = null;
  }
}
