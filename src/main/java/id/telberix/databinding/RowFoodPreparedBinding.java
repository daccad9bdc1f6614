/*
 * Gives typed creation and lookup for the row_food_prepared layout, whose binding tracks only its
 * root view. Each inflate overload routes to ViewDataBinding.inflateInternal and each bind
 * overload to ViewDataBinding.bind with this one layout resource. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(), a null parent or attachToRoot false.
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
 * Binding for row_food_prepared. The layout has no views with ids, so the binding holds only its
 * root.
 */
public abstract class RowFoodPreparedBinding extends ViewDataBinding {
  protected RowFoodPreparedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, a non-null root only lends layout params to the inflated view; with
   * true, the view is also added to root.
   */
  @NonNull
  public static RowFoodPreparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFoodPreparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFoodPreparedBinding>inflateInternal(inflater, R.layout.row_food_prepared, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params from a future parent are not applied here; the caller
   * attaches the root later.
   */
  @NonNull
  public static RowFoodPreparedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFoodPreparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFoodPreparedBinding>inflateInternal(inflater, R.layout.row_food_prepared, null, false, component);
  }

  /**
   * Relies on the default component; the lookup is made for the row_food_prepared resource and the
   * result is cast to this type.
   */
  public static RowFoodPreparedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFoodPreparedBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowFoodPreparedBinding)bind(component, view, R.layout.row_food_prepared);
  }
}
