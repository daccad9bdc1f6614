/*
 * Holds the ButterKnife view binding for OrdersFrag. The constructor looks up and casts txtEmpty
 * and rvOrders from the root view and requires both ids to be present. unbind clears them and
 * drops the target, and calling it a second time throws IllegalStateException.
 */
package id.telberix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class OrdersFrag_ViewBinding implements Unbinder {
  private OrdersFrag target;

  public OrdersFrag_ViewBinding(OrdersFrag target, View source) {
    this.target = target;

    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrdersFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmpty = null;
    target.rvOrders = null;
  }
}
