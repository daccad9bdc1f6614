/*
 * Gives typed access to the three ImageViews of row_wallet_toolbar_dashboard (imgBack,
 * imgWalletDashboardSupportChat and imgWalletGff), fixed once at construction. Each static inflate
 * overload calls ViewDataBinding.inflateInternal, and each bind overload calls
 * ViewDataBinding.bind, for that layout resource. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(), a null parent or attachToRoot false.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

/**
 * Typed access to the views of row_wallet_toolbar_dashboard. Each field is a view with an id in
 * that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class RowWalletToolbarDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgWalletDashboardSupportChat;

  @NonNull
  public final ImageView imgWalletGff;

  /**
   * All three view parameters are ImageViews, so argument order is the only thing tying each to
   * its field. The subclass passes slots 1, 3 and 2 to match this back, support chat, Gff order.
   */
  protected RowWalletToolbarDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgWalletDashboardSupportChat,
      ImageView imgWalletGff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgWalletDashboardSupportChat = imgWalletDashboardSupportChat;
    this.imgWalletGff = imgWalletGff;
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the inflated toolbar is
   * also added to it.
   */
  @NonNull
  public static RowWalletToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWalletToolbarDashboardBinding>inflateInternal(inflater, R.layout.row_wallet_toolbar_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root and any layout params come from
   * that later parent.
   */
  @NonNull
  public static RowWalletToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWalletToolbarDashboardBinding>inflateInternal(inflater, R.layout.row_wallet_toolbar_dashboard, null, false, component);
  }

  /**
   * Casts what ViewDataBinding.bind returns for row_wallet_toolbar_dashboard, so view should be
   * that layout's root.
   */
  public static RowWalletToolbarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWalletToolbarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowWalletToolbarDashboardBinding)bind(component, view, R.layout.row_wallet_toolbar_dashboard);
  }
}
