/*
 * Fills the address text, landmark text and landmark layout fields of an AddressAdapter row holder
 * from its row view, failing if any id is missing or of the wrong type. unbind clears the fields
 * and throws if called a second time.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class AddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.MyViewHolder target;

  public AddressAdapter$MyViewHolder_ViewBinding(AddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtDropAdd = Utils.findRequiredViewAsType(source, R.id.txtDropAdd, "field 'txtDropAdd'", TextView.class);
    target.txtLandMark = Utils.findRequiredViewAsType(source, R.id.txtLandMark, "field 'txtLandMark'", TextView.class);
    target.llLandmark = Utils.findRequiredViewAsType(source, R.id.llLandmark, "field 'llLandmark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDropAdd = null;
    target.txtLandMark = null;
    target.llLandmark = null;
  }
}
