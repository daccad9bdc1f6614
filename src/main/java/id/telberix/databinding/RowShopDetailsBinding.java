/*
 * Exposes the three TextViews of row_shop_details, for shop name, contact and address, as final
 * fields filled once by the protected constructor. The static inflate and bind overloads each
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind for that one layout resource.
 * The shorter forms supply DataBindingUtil.getDefaultComponent(), a null parent or attachToRoot
 * false.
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

/**
 * Typed access to the views of row_shop_details. Each field is a view with an id in that layout,
 * or the binding of an included layout, and is captured once, at construction.
 */
public abstract class RowShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtShopAddress;

  @NonNull
  public final TextView txtShopContact;

  @NonNull
  public final TextView txtShopName;

  /**
   * Parameters run address, contact, name, in field-name order rather than the slot order 1 to 3
   * that the subclass reads. All three are TextViews, so a swapped argument still compiles but
   * points a field at the wrong view.
   */
  protected RowShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtShopAddress, TextView txtShopContact, TextView txtShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtShopAddress = txtShopAddress;
    this.txtShopContact = txtShopContact;
    this.txtShopName = txtShopName;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params; passing true also adds
   * the inflated row to root.
   */
  @NonNull
  public static RowShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowShopDetailsBinding>inflateInternal(inflater, R.layout.row_shop_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static RowShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowShopDetailsBinding>inflateInternal(inflater, R.layout.row_shop_details, null, false, component);
  }

  /**
   * view should come from inflating row_shop_details, since the lookup passes that layout resource
   * and casts the result to this type.
   */
  public static RowShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowShopDetailsBinding)bind(component, view, R.layout.row_shop_details);
  }
}
