/*
 * Lets a caller inflate R.layout.fragment_upcoming, or bind an existing view from it, and get back
 * typed references to its RecyclerView and its TextView. Each inflate and bind overload without a
 * component adds DataBindingUtil's default component and forwards to a deprecated overload. The
 * deprecated overloads call ViewDataBinding with the layout id. The view fields are final and set
 * once, in the protected constructor, from views that a subclass has found.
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
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;

/**
 * Typed access to the views of fragment_upcoming. Each field is a view with an id in that layout,
 * or the binding of an included layout, and is captured once, at construction.
 */
public abstract class FragmentUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUpcoming;

  @NonNull
  public final TextView txtOutsideeNotFound;

  /**
   * Callers must pass the views in field order, and that order does not follow their position in
   * the layout. The subclass passes slot 2 first and slot 1 second.
   */
  protected FragmentUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUpcoming, TextView txtOutsideeNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUpcoming = rvUpcoming;
    this.txtOutsideeNotFound = txtOutsideeNotFound;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is still used to build layout parameters for the
    // new root view.
    return ViewDataBinding.<FragmentUpcomingBinding>inflateInternal(inflater, R.layout.fragment_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentUpcomingBinding>inflateInternal(inflater, R.layout.fragment_upcoming, null, false, component);
  }

  public static FragmentUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from R.layout.fragment_upcoming.
    return (FragmentUpcomingBinding)bind(component, view, R.layout.fragment_upcoming);
  }
}
