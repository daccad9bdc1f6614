/*
 * Creates the binding for fragment_orders_new. The inflate overloads inflate that layout and bind
 * the result, while bind wraps a tree that already exists. Overloads without a component rely on
 * DataBindingUtil's default; the deprecated overloads take one as an argument. Each overload ends
 * in ViewDataBinding with R.layout.fragment_orders_new.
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
 * Binding for fragment_orders_new. The layout has no views with ids, so the binding holds only its
 * root.
 */
public abstract class FragmentOrdersNewBinding extends ViewDataBinding {
  /**
   * Hands the arguments to ViewDataBinding unchanged; the subclass decides the observed field
   * count.
   */
  protected FragmentOrdersNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOrdersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the top view; the view is attached to it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersNewBinding>inflateInternal(inflater, R.layout.fragment_orders_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the root view.
    return ViewDataBinding.<FragmentOrdersNewBinding>inflateInternal(inflater, R.layout.fragment_orders_new, null, false, component);
  }

  public static FragmentOrdersNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdersNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding class, which is a subtype of this one, so the cast
    // holds.
    return (FragmentOrdersNewBinding)bind(component, view, R.layout.fragment_orders_new);
  }
}
