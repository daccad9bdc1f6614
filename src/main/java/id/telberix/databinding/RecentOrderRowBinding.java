/*
 * Provides typed references to the seven id-bearing views of R.layout.recent_order_row: a
 * CardView, an ImageView and five TextViews. Static inflate overloads create the row and its
 * binding, and bind wraps a row view that already exists. The component-free overloads look up
 * DataBindingUtil's default component and forward to the deprecated ones that take it. Those call
 * ViewDataBinding with the fixed layout id. Fields are final, and the protected constructor sets
 * them once from views a subclass has found.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of recent_order_row. Each field is a view with an id in that layout,
 * or the binding of an included layout, and is captured once, at construction.
 */
public abstract class RecentOrderRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRecent;

  @NonNull
  public final ImageView imvNotifi;

  @NonNull
  public final TextView txtFare;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderPlacedAt;

  @NonNull
  public final TextView txtReOrder;

  @NonNull
  public final TextView txtorderStatus;

  /**
   * Parameters are in case-sensitive alphabetical field order. The subclass fills them from slots
   * 1, 2, 5, 3, 4, 7, 6, so the five TextViews can be mixed up without a compile error.
   */
  protected RecentOrderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRecent, ImageView imvNotifi, TextView txtFare, TextView txtOrderNo,
      TextView txtOrderPlacedAt, TextView txtReOrder, TextView txtorderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRecent = cvRecent;
    this.imvNotifi = imvNotifi;
    this.txtFare = txtFare;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderPlacedAt = txtOrderPlacedAt;
    this.txtReOrder = txtReOrder;
    this.txtorderStatus = txtorderStatus;
  }

  @NonNull
  public static RecentOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies the layout parameters. That matters for a
    // row inflated for a list parent.
    return ViewDataBinding.<RecentOrderRowBinding>inflateInternal(inflater, R.layout.recent_order_row, root, attachToRoot, component);
  }

  @NonNull
  public static RecentOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the parentless two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters from a container until it is added
    // to one.
    return ViewDataBinding.<RecentOrderRowBinding>inflateInternal(inflater, R.layout.recent_order_row, null, false, component);
  }

  public static RecentOrderRowBinding bind(@NonNull View view) {
    // This uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentOrderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.recent_order_row.
    return (RecentOrderRowBinding)bind(component, view, R.layout.recent_order_row);
  }
}
