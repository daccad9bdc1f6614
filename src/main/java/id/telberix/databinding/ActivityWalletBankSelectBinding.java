/*
 * Gives callers the bank-selection screen's list, search text field and included toolbar row
 * through static factories. The inflate overloads create the tree from
 * activity_wallet_bank_select. The bind overloads adopt a tree that is already inflated. Both
 * routes go through ViewDataBinding, which picks the subclass that stores the views into the final
 * fields.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of activity_wallet_bank_select. Each field is a view with an id in
 * that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class ActivityWalletBankSelectBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchView;

  /**
   * Holds the binding of the included toolbar row; the row's views are read through it, not
   * through fields here.
   */
  @NonNull
  public final RowWalletToolbarGradientBinding toolbarWalletHistory;

  protected ActivityWalletBankSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, EditText searchView,
      RowWalletToolbarGradientBinding toolbarWalletHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.searchView = searchView;
    this.toolbarWalletHistory = toolbarWalletHistory;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are driven
    // from here.
    setContainedBinding(this.toolbarWalletHistory);
  }

  @NonNull
  public static ActivityWalletBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; a null root is allowed.
    return ViewDataBinding.<ActivityWalletBankSelectBinding>inflateInternal(inflater, R.layout.activity_wallet_bank_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityWalletBankSelectBinding>inflateInternal(inflater, R.layout.activity_wallet_bank_select, null, false, component);
  }

  public static ActivityWalletBankSelectBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_wallet_bank_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBankSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library selects the right binding class, then casts the
    // result to this type.
    return (ActivityWalletBankSelectBinding)bind(component, view, R.layout.activity_wallet_bank_select);
  }
}
