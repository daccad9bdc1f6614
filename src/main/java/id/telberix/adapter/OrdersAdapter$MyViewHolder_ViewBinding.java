/*
 * Copies an order row's number, fare, time and icon views into an OrdersAdapter.MyViewHolder, then
 * nulls all four on unbind. The constructor binds once, and unbind may run only once after that.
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

public class OrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OrdersAdapter.MyViewHolder target;

  @UiThread
  public OrdersAdapter$MyViewHolder_ViewBinding(OrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from the row layout or the view
    // has the wrong type.
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
    target.txtFare = Utils.findRequiredViewAsType(source, R.id.txtFare, "field 'txtFare'", TextView.class);
    target.txtstartTime = Utils.findRequiredViewAsType(source, R.id.txtstartTime, "field 'txtstartTime'", TextView.class);
    target.imvNotifi = Utils.findRequiredViewAsType(source, R.id.imvNotifi, "field 'imvNotifi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.MyViewHolder target = this.target;
    // Capturing the holder before nulling the field lets the four views still be cleared, and a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderNo = null;
    target.txtFare = null;
    target.txtstartTime = null;
    target.imvNotifi = null;
  }
}
