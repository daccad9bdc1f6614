/*
 * Creates the binding for driver_sales_insight. The inflate overloads inflate that layout and wrap
 * the result, while bind wraps an existing tree. Overloads without a component use
 * DataBindingUtil's default component; the deprecated overloads are given one. Every overload
 * resolves through ViewDataBinding with R.layout.driver_sales_insight.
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
 * Binding for driver_sales_insight. The layout has no views with ids, so the binding holds only
 * its root.
 */
public abstract class DriverSalesInsightBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; the subclass passes its count of observed fields.
   */
  protected DriverSalesInsightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DriverSalesInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root provides layout params for the top view; attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSalesInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverSalesInsightBinding>inflateInternal(inflater, R.layout.driver_sales_insight, root, attachToRoot, component);
  }

  @NonNull
  public static DriverSalesInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSalesInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<DriverSalesInsightBinding>inflateInternal(inflater, R.layout.driver_sales_insight, null, false, component);
  }

  public static DriverSalesInsightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverSalesInsightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class, which extends this one, so the cast holds.
    return (DriverSalesInsightBinding)bind(component, view, R.layout.driver_sales_insight);
  }
}
