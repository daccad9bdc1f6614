/*
 * Holds typed references to six views of row_wallet_dashboard_attribute, each set once through the
 * protected constructor: two TextViews, three ImageViews and a ProgressBar. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that
 * layout resource. The shorter ones add DataBindingUtil.getDefaultComponent(), a null parent or
 * attachToRoot false.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of row_wallet_dashboard_attribute. Each field is a view with an id in
 * that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class RowWalletDashboardAttributeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgJacket;

  /**
   * A ProgressBar, so any progress value comes from code holding this binding; nothing in the
   * binding sets it.
   */
  @NonNull
  public final ProgressBar pbAttribute;

  /**
   * Declared as an ImageView, as is txtAttributePayInFull, so callers get image setters on it and
   * no setText.
   */
  @NonNull
  public final ImageView txtAttributeEarningEMI;

  @NonNull
  public final ImageView txtAttributePayInFull;

  @NonNull
  public final TextView txtproductdetail;

  @NonNull
  public final TextView txtproductname;

  /**
   * Parameters follow field-name order, from imgJacket to txtproductname, which differs from the
   * slot order the subclass reads. The three ImageView parameters share a type, so swapping two of
   * them compiles but binds the wrong views.
   */
  protected RowWalletDashboardAttributeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgJacket, ProgressBar pbAttribute,
      ImageView txtAttributeEarningEMI, ImageView txtAttributePayInFull, TextView txtproductdetail,
      TextView txtproductname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgJacket = imgJacket;
    this.pbAttribute = pbAttribute;
    this.txtAttributeEarningEMI = txtAttributeEarningEMI;
    this.txtAttributePayInFull = txtAttributePayInFull;
    this.txtproductdetail = txtproductdetail;
    this.txtproductname = txtproductname;
  }

  /**
   * Passing the parent lets the row take its layout params; with attachToRoot true it is also
   * added to root.
   */
  @NonNull
  public static RowWalletDashboardAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletDashboardAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWalletDashboardAttributeBinding>inflateInternal(inflater, R.layout.row_wallet_dashboard_attribute, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with the default component; the caller adds the root to a hierarchy.
   */
  @NonNull
  public static RowWalletDashboardAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletDashboardAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWalletDashboardAttributeBinding>inflateInternal(inflater, R.layout.row_wallet_dashboard_attribute, null, false, component);
  }

  /**
   * The lookup is made for row_wallet_dashboard_attribute and cast to this type, so view should be
   * the root of that layout.
   */
  public static RowWalletDashboardAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWalletDashboardAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowWalletDashboardAttributeBinding)bind(component, view, R.layout.row_wallet_dashboard_attribute);
  }
}
