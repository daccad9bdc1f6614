/*
 * Exposes the views of R.layout.organic_payment_history_fragment as typed final fields: a
 * ListView, a LinearLayout and a TextView. Static inflate overloads create the layout and its
 * binding together, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component fetch DataBindingUtil's default component and forward to deprecated
 * overloads that take one. Those in turn call ViewDataBinding with the fixed layout id. A subclass
 * does the view lookup and passes the results to the protected constructor, which stores them
 * once.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of organic_payment_history_fragment. Each field is a view with an id
 * in that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class OrganicPaymentHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewOrganicPaymentHistoryFragment;

  @NonNull
  public final LinearLayout lnrOrganicPaymentHistory;

  @NonNull
  public final TextView txtOrganicPaymentNotFound;

  /**
   * The parameter order is alphabetical by field name, while the subclass's slots are numbered in
   * layout order. The subclass maps slot 3 to the first view argument and slot 1 to the last.
   */
  protected OrganicPaymentHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listViewOrganicPaymentHistoryFragment,
      LinearLayout lnrOrganicPaymentHistory, TextView txtOrganicPaymentNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewOrganicPaymentHistoryFragment = listViewOrganicPaymentHistoryFragment;
    this.lnrOrganicPaymentHistory = lnrOrganicPaymentHistory;
    this.txtOrganicPaymentNotFound = txtOrganicPaymentNotFound;
  }

  @NonNull
  public static OrganicPaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null, and the same call is made in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganicPaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null but attachToRoot is false, root only supplies layout parameters, and the
    // caller still has to add the returned root view.
    return ViewDataBinding.<OrganicPaymentHistoryFragmentBinding>inflateInternal(inflater, R.layout.organic_payment_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrganicPaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload, which inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganicPaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the root detached and without container
    // layout parameters.
    return ViewDataBinding.<OrganicPaymentHistoryFragmentBinding>inflateInternal(inflater, R.layout.organic_payment_history_fragment, null, false, component);
  }

  public static OrganicPaymentHistoryFragmentBinding bind(@NonNull View view) {
    // This uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganicPaymentHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a tree inflated from
    // R.layout.organic_payment_history_fragment.
    return (OrganicPaymentHistoryFragmentBinding)bind(component, view, R.layout.organic_payment_history_fragment);
  }
}
