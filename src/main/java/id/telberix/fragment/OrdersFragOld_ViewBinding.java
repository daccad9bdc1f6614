/*
 * Binds and releases the views that OrdersFragOld uses. The constructor finds txtEmpty and
 * rvOrders in the given root and casts them, failing if either id is missing. unbind nulls both
 * fields and the target, so a second unbind call throws.
 */
package id.telberix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class OrdersFragOld_ViewBinding implements Unbinder {
  private OrdersFragOld target;

  public OrdersFragOld_ViewBinding(OrdersFragOld target, View source) {
    this.target = target;

    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrdersFragOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmpty = null;
    target.rvOrders = null;
  }
}
