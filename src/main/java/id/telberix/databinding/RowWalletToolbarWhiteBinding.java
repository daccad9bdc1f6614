/*
 * Provides the typed ways to get a binding for row_wallet_toolbar_white, either by inflating the
 * layout or by wrapping a view already inflated from it. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 * That twin passes R.layout.row_wallet_toolbar_white to ViewDataBinding, and the library returns
 * the concrete binding.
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
 * Binding for row_wallet_toolbar_white. The layout has no views with ids, so the binding holds
 * only its root.
 */
public abstract class RowWalletToolbarWhiteBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observed fields the subclass tracks;
   * RowWalletToolbarWhiteBindingImpl passes 0.
   */
  protected RowWalletToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A non-null root with attachToRoot false supplies layout params for the inflated root without
   * adding the view to it.
   */
  @NonNull
  public static RowWalletToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, or the library throws
   * IllegalArgumentException.
   */
  @NonNull
  @Deprecated
  public static RowWalletToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWalletToolbarWhiteBinding>inflateInternal(inflater, R.layout.row_wallet_toolbar_white, root, attachToRoot, component);
  }

  @NonNull
  public static RowWalletToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWalletToolbarWhiteBinding>inflateInternal(inflater, R.layout.row_wallet_toolbar_white, null, false, component);
  }

  public static RowWalletToolbarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWalletToolbarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowWalletToolbarWhiteBinding)bind(component, view, R.layout.row_wallet_toolbar_white);
  }
}
