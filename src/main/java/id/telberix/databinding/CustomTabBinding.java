/*
 * Binds the custom_tab layout to a typed object whose single field, customTab, holds the tab's
 * text view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.custom_tab, and both bind overloads end in ViewDataBinding.bind with the same layout
 * id. The data binding library therefore picks the concrete binding for that layout. Overloads
 * without a component argument fill it from DataBindingUtil.getDefaultComponent().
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
import id.telberix.custome.TextViewRegular;

public abstract class CustomTabBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular customTab;

  /**
   * A subclass must pass the view it has already located in the inflated tree. The field is final,
   * so that reference is fixed for the lifetime of the binding.
   */
  protected CustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular customTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTab = customTab;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabBinding>inflateInternal(inflater, R.layout.custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTabBinding>inflateInternal(inflater, R.layout.custom_tab, null, false, component);
  }

  public static CustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTabBinding)bind(component, view, R.layout.custom_tab);
  }
}
