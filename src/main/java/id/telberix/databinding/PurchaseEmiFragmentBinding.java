/*
 * Wraps R.layout.purchase_emi_fragment in a binding whose final fields point at its image, list
 * and three text views. Callers either inflate the layout through one of the static inflate
 * overloads or attach to an existing view with bind. In both cases the overloads without a
 * component add DataBindingUtil's default component and forward to deprecated overloads that take
 * one. The subclass locates the five views and hands them to the protected constructor, which
 * stores each exactly once.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of purchase_emi_fragment. Each field is a view with an id in that
 * layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class PurchaseEmiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProductEmi;

  @NonNull
  public final ListView listViewAttributeEMI;

  @NonNull
  public final TextView productAmountEmi;

  @NonNull
  public final TextView productDescEmi;

  @NonNull
  public final TextView productNameEmi;

  /**
   * The parameters follow alphabetical field order. The subclass fills them from slots 1, 5, 4, 3,
   * 2, so two TextViews swapped here would compile but show up in the wrong fields.
   */
  protected PurchaseEmiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProductEmi, ListView listViewAttributeEMI, TextView productAmountEmi,
      TextView productDescEmi, TextView productNameEmi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductEmi = imgProductEmi;
    this.listViewAttributeEMI = listViewAttributeEMI;
    this.productAmountEmi = productAmountEmi;
    this.productDescEmi = productDescEmi;
    this.productNameEmi = productNameEmi;
  }

  @NonNull
  public static PurchaseEmiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseEmiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, a non-null root supplies only the
    // layout parameters.
    return ViewDataBinding.<PurchaseEmiFragmentBinding>inflateInternal(inflater, R.layout.purchase_emi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseEmiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseEmiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<PurchaseEmiFragmentBinding>inflateInternal(inflater, R.layout.purchase_emi_fragment, null, false, component);
  }

  public static PurchaseEmiFragmentBinding bind(@NonNull View view) {
    // This resolves the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseEmiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only correct when view was inflated from R.layout.purchase_emi_fragment.
    return (PurchaseEmiFragmentBinding)bind(component, view, R.layout.purchase_emi_fragment);
  }
}
