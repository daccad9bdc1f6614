/*
 * Fills OrganicOrderHistoryAdapter.MyViewHolder's six view fields from a row view and clears them
 * again, acting as the ButterKnife Unbinder for that holder class. ButterKnife.bind in
 * MyViewHolder reaches it. The constructor looks up each field by id and casts it to the field's
 * type. unbind must then run once, since it drops the target and nulls every field.
 */
package id.telberix.organic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class OrganicOrderHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrganicOrderHistoryAdapter.MyViewHolder target;

  public OrganicOrderHistoryAdapter$MyViewHolder_ViewBinding(OrganicOrderHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted field name is used in that error.
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
    target.txtFare = Utils.findRequiredViewAsType(source, R.id.txtFare, "field 'txtFare'", TextView.class);
    target.txtstartTime = Utils.findRequiredViewAsType(source, R.id.txtstartTime, "field 'txtstartTime'", TextView.class);
    target.imvNotifi = Utils.findRequiredViewAsType(source, R.id.imvNotifi, "field 'imvNotifi'", ImageView.class);
    target.cvRecent = Utils.findRequiredViewAsType(source, R.id.cvRecent, "field 'cvRecent'", LinearLayout.class);
    target.txtorderStatus = Utils.findRequiredViewAsType(source, R.id.txtorderStatus, "field 'txtorderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganicOrderHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderNo = null;
    target.txtFare = null;
    target.txtstartTime = null;
    target.imvNotifi = null;
    target.cvRecent = null;
    target.txtorderStatus = null;
  }
}
