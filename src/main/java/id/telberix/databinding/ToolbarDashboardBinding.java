/*
 * Gives callers a binding for toolbar_dashboard, made either by inflating the layout or by
 * wrapping a view inflated from it. Overloads that lack a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those hand
 * R.layout.toolbar_dashboard to ViewDataBinding, so the library can return the concrete binding.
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
 * Binding for toolbar_dashboard. The layout has no views with ids, so the binding holds only its
 * root.
 */
public abstract class ToolbarDashboardBinding extends ViewDataBinding {
  /**
   * ToolbarDashboardBindingImpl passes 0 for _localFieldCount, as it observes no fields.
   */
  protected ToolbarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDashboardBinding>inflateInternal(inflater, R.layout.toolbar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * layout params set on it in the layout file are dropped.
   */
  @NonNull
  @Deprecated
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDashboardBinding>inflateInternal(inflater, R.layout.toolbar_dashboard, null, false, component);
  }

  public static ToolbarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, otherwise the library throws
   * IllegalArgumentException.
   */
  @Deprecated
  public static ToolbarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarDashboardBinding)bind(component, view, R.layout.toolbar_dashboard);
  }
}
