/*
 * Fills the close icon, image and card fields of an AddImageAdapter row holder from its row view,
 * failing if any id is missing or of the wrong type. unbind clears them and can run only once,
 * since the target is nulled first.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class AddImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.MyViewHolder target;

  public AddImageAdapter$MyViewHolder_ViewBinding(AddImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imvClose, "field 'imvClose'", ImageView.class);
    target.imvGrievance = Utils.findRequiredViewAsType(source, R.id.imvGrievance, "field 'imvGrievance'", ImageView.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cvImage, "field 'cvImage'", CardView.class);
  }

  @Override
  public void unbind() {
    AddImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.imvGrievance = null;
    target.cvImage = null;
  }
}
