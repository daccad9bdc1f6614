/*
 * Creates the binding for complete_order_popup. The inflate overloads build the view tree from
 * that layout and bind it, while bind wraps a tree that was already inflated. Overloads without a
 * component use DataBindingUtil's default one; the deprecated overloads take the component
 * explicitly. Every route ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.complete_order_popup.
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
 * Binding for complete_order_popup. The layout has no views with ids, so the binding holds only
 * its root.
 */
public abstract class CompleteOrderPopupBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass supplies its own count of observed fields.
   */
  protected CompleteOrderPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CompleteOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, taking its layout params, and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteOrderPopupBinding>inflateInternal(inflater, R.layout.complete_order_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CompleteOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and leaves it detached.
    return ViewDataBinding.<CompleteOrderPopupBinding>inflateInternal(inflater, R.layout.complete_order_popup, null, false, component);
  }

  public static CompleteOrderPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteOrderPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds because that class extends this one.
    return (CompleteOrderPopupBinding)bind(component, view, R.layout.complete_order_popup);
  }
}
