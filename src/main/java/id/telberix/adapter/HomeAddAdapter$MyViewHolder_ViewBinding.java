/*
 * Binds the five views of a HomeAddAdapter row holder by looking each one up by id in the row
 * view, and releases them again on unbind. The constructor writes straight into the holder's
 * public fields, and unbind nulls both those fields and its own reference to the holder, so each
 * binding instance can be unbound only once.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class HomeAddAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeAddAdapter.MyViewHolder target;

  @UiThread
  public HomeAddAdapter$MyViewHolder_ViewBinding(HomeAddAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.txtDestAdd = Utils.findRequiredViewAsType(source, R.id.txtDestAdd, "field 'txtDestAdd'", TextView.class);
    target.txtCNameDest = Utils.findRequiredViewAsType(source, R.id.txtCNameDest, "field 'txtCNameDest'", TextView.class);
    target.txtMobileDest = Utils.findRequiredViewAsType(source, R.id.txtMobileDest, "field 'txtMobileDest'", TextView.class);
    target.txtRPaymentDest = Utils.findRequiredViewAsType(source, R.id.txtRPaymentDest, "field 'txtRPaymentDest'", TextView.class);
    target.imvDestCall = Utils.findRequiredViewAsType(source, R.id.imvDestCall, "field 'imvDestCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the stored reference is cleared, so its fields can
    // still be nulled below.
    HomeAddAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDestAdd = null;
    target.txtCNameDest = null;
    target.txtMobileDest = null;
    target.txtRPaymentDest = null;
    target.imvDestCall = null;
  }
}
