/*
 * Fills the date and points fields of a BonusAdapter row holder from its row view, and unbind
 * nulls them, throwing if already cleared.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class BonusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BonusAdapter.MyViewHolder target;

  public BonusAdapter$MyViewHolder_ViewBinding(BonusAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtPoints = null;
  }
}
