/*
 * Exposes the feedback screen's one text view and the static inflate and bind helpers for the food
 * feedback layout. The plain overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work through ViewDataBinding.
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

public abstract class ActivityFoodFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtWoohoo;

  /**
   * The subclass passes the text view found in the inflated tree, and the final field keeps it
   * fixed.
   */
  protected ActivityFoodFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtWoohoo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtWoohoo = txtWoohoo;
  }

  /**
   * If attachToRoot is true the tree is added to root. If it is false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivityFoodFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFoodFeedbackBinding>inflateInternal(inflater, R.layout.activity_food_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or any attachment.
   */
  @NonNull
  public static ActivityFoodFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFoodFeedbackBinding>inflateInternal(inflater, R.layout.activity_food_feedback, null, false, component);
  }

  public static ActivityFoodFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, keyed to the feedback layout, to this type.
   */
  @Deprecated
  public static ActivityFoodFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFoodFeedbackBinding)bind(component, view, R.layout.activity_food_feedback);
  }
}
