/*
 * Exposes three views of the activity_driver_order_history layout as typed public fields: an
 * ImageView, a RecyclerView and a TextView. Static factories either inflate the layout or wrap an
 * existing view of it. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads
 * in ViewDataBinding.bind, both with R.layout.activity_driver_order_history.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;

public abstract class ActivityDriverOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvDriverHistory;

  @NonNull
  public final TextView txtDriverHistoryNotFound;

  protected ActivityDriverOrderHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView rvDriverHistory,
      TextView txtDriverHistoryNotFound) {
    // There is no included binding here, so nothing is registered with setContainedBinding after
    // the assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvDriverHistory = rvDriverHistory;
    this.txtDriverHistoryNotFound = txtDriverHistoryNotFound;
  }

  @NonNull
  public static ActivityDriverOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and if attachToRoot is true it also becomes the parent.
    return ViewDataBinding.<ActivityDriverOrderHistoryBinding>inflateInternal(inflater, R.layout.activity_driver_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityDriverOrderHistoryBinding>inflateInternal(inflater, R.layout.activity_driver_order_history, null, false, component);
  }

  public static ActivityDriverOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverOrderHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_driver_order_history layout.
    return (ActivityDriverOrderHistoryBinding)bind(component, view, R.layout.activity_driver_order_history);
  }
}
