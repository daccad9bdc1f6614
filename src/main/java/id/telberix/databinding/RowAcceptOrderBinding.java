/*
 * Binds R.layout.row_accept_order and exposes its three text views as final fields. The inflate
 * overloads create the row and its binding together, while bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component to deprecated
 * overloads, which call ViewDataBinding with the layout id. The subclass looks up the three
 * TextViews by slot and passes them to the protected constructor, which stores them once.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of row_accept_order. Each field is a view with an id in that layout,
 * or the binding of an included layout, and is captured once, at construction.
 */
public abstract class RowAcceptOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtproductNotes;

  @NonNull
  public final TextView txtproductQty;

  /**
   * Parameters follow case-sensitive alphabetical field order. The subclass supplies slots 1, 3,
   * 2, so a swap of the two lowercase-p fields would not be caught at compile time.
   */
  protected RowAcceptOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtProductName, TextView txtproductNotes, TextView txtproductQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtProductName = txtProductName;
    this.txtproductNotes = txtproductNotes;
    this.txtproductQty = txtproductQty;
  }

  @NonNull
  public static RowAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root provides only the layout parameters for the row.
    return ViewDataBinding.<RowAcceptOrderBinding>inflateInternal(inflater, R.layout.row_accept_order, root, attachToRoot, component);
  }

  @NonNull
  public static RowAcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached, with no container layout parameters.
    return ViewDataBinding.<RowAcceptOrderBinding>inflateInternal(inflater, R.layout.row_accept_order, null, false, component);
  }

  public static RowAcceptOrderBinding bind(@NonNull View view) {
    // This uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAcceptOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from R.layout.row_accept_order.
    return (RowAcceptOrderBinding)bind(component, view, R.layout.row_accept_order);
  }
}
