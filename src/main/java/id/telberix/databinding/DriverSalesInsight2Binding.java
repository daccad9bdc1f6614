/*
 * Creates the binding for driver_sales_insight2. The inflate overloads inflate that layout and
 * bind the new tree, while bind attaches a binding to a tree inflated earlier. Overloads without a
 * component fall back to DataBindingUtil's default; the deprecated ones accept the component
 * directly. All paths pass R.layout.driver_sales_insight2 to ViewDataBinding's inflateInternal or
 * bind.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Binding for driver_sales_insight2. The layout has no views with ids, so the binding holds only
 * its root.
 */
public abstract class DriverSalesInsight2Binding extends ViewDataBinding {
  /**
   * Passes the arguments straight to ViewDataBinding; the subclass chooses the observed field
   * count.
   */
  protected DriverSalesInsight2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DriverSalesInsight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root, the top view gets its layout params; it is added to root only if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSalesInsight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverSalesInsight2Binding>inflateInternal(inflater, R.layout.driver_sales_insight2, root, attachToRoot, component);
  }

  @NonNull
  public static DriverSalesInsight2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSalesInsight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<DriverSalesInsight2Binding>inflateInternal(inflater, R.layout.driver_sales_insight2, null, false, component);
  }

  public static DriverSalesInsight2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverSalesInsight2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast is valid because that class extends this
    // type.
    return (DriverSalesInsight2Binding)bind(component, view, R.layout.driver_sales_insight2);
  }
}
