/*
 * Holds references to the views of the activity_attribute_emi layout: two text views, a list view
 * and a nested binding for an included toolbar. It also provides factories that inflate the layout
 * or wrap a view already inflated from it. The constructor stores these and links the toolbar
 * binding to this one as its container. Every factory passes the same layout id to the
 * ViewDataBinding base.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

public abstract class ActivityAttributeEmiBinding extends ViewDataBinding {
  @NonNull
  public final TextView entityAmount;

  @NonNull
  public final TextView entityName;

  @NonNull
  public final ListView listViewAttributeEMI;

  /**
   * Unlike the other fields this is a binding, not a view; its fields reach the included toolbar
   * layout's views.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarGradientWalletWithdraw;

  protected ActivityAttributeEmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView entityAmount, TextView entityName, ListView listViewAttributeEMI,
      RowWalletToolbarGradientBinding toolbarGradientWalletWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entityAmount = entityAmount;
    this.entityName = entityName;
    this.listViewAttributeEMI = listViewAttributeEMI;
    this.toolbarGradientWalletWithdraw = toolbarGradientWalletWithdraw;
    // Links the stored reference, so it must come after the assignment above; the toolbar's rebind
    // requests then go through this binding.
    setContainedBinding(this.toolbarGradientWalletWithdraw);
  }

  @NonNull
  public static ActivityAttributeEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot follow LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttributeEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttributeEmiBinding>inflateInternal(inflater, R.layout.activity_attribute_emi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttributeEmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttributeEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttributeEmiBinding>inflateInternal(inflater, R.layout.activity_attribute_emi, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout.
   */
  public static ActivityAttributeEmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttributeEmiBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type.
    return (ActivityAttributeEmiBinding)bind(component, view, R.layout.activity_attribute_emi);
  }
}
