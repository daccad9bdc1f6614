/*
 * Obtains the binding for sealog_earning_history_fragment, by inflating the layout or by wrapping
 * a copy that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated versions, which pass
 * R.layout.sealog_earning_history_fragment to ViewDataBinding. The concrete subclass finds the
 * views and passes them to the constructor here in the order ListView, LinearLayout, TextView.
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
 * Typed access to the views of sealog_earning_history_fragment. Each field is a view with an id in
 * that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class SealogEarningHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewSealogEarningHistoryFragment;

  @NonNull
  public final LinearLayout lnrSealogEarningWalletHistory;

  @NonNull
  public final TextView txtSealogEarningHistoryNotFound;

  /**
   * The fields are assigned only after super returns; SealogEarningHistoryFragmentBindingImpl
   * passes 0 for _localFieldCount because it observes nothing.
   */
  protected SealogEarningHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listViewSealogEarningHistoryFragment,
      LinearLayout lnrSealogEarningWalletHistory, TextView txtSealogEarningHistoryNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewSealogEarningHistoryFragment = listViewSealogEarningHistoryFragment;
    this.lnrSealogEarningWalletHistory = lnrSealogEarningWalletHistory;
    this.txtSealogEarningHistoryNotFound = txtSealogEarningHistoryNotFound;
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout params are applied but the view
   * is left unattached.
   */
  @NonNull
  public static SealogEarningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component has to be null or a DataBindingComponent; any other type makes the library throw
   * IllegalArgumentException.
   */
  @NonNull
  @Deprecated
  public static SealogEarningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SealogEarningHistoryFragmentBinding>inflateInternal(inflater, R.layout.sealog_earning_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SealogEarningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout params set on the layout's root element are ignored and the view
   * comes back detached.
   */
  @NonNull
  @Deprecated
  public static SealogEarningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SealogEarningHistoryFragmentBinding>inflateInternal(inflater, R.layout.sealog_earning_history_fragment, null, false, component);
  }

  /**
   * Builds the binding over a view that was already inflated from this layout; nothing is
   * inflated.
   */
  public static SealogEarningHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SealogEarningHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SealogEarningHistoryFragmentBinding)bind(component, view, R.layout.sealog_earning_history_fragment);
  }
}
