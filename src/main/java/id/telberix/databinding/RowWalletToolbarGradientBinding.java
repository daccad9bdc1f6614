/*
 * Gives typed access to the views of row_wallet_toolbar_gradient: two ImageViews and a title of
 * type WalletBoldTextView, set once by the protected constructor. The static inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind for that
 * layout resource. The shorter forms fill in DataBindingUtil.getDefaultComponent(), a null parent
 * or attachToRoot false.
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
import id.telberix.wallet.fontWallet.WalletBoldTextView;

/**
 * Typed access to the views of row_wallet_toolbar_gradient. Each field is a view with an id in
 * that layout, or the binding of an included layout, and is captured once, at construction.
 */
public abstract class RowWalletToolbarGradientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProfilewallet;

  @NonNull
  public final ImageView imgWalletToolbarGradientBack;

  /**
   * Typed as WalletBoldTextView; in the layout its id is txt_walllet_toolbar_title, spelled
   * differently from this field name.
   */
  @NonNull
  public final WalletBoldTextView txtWallletToolbarTitle;

  /**
   * The two ImageView parameters come first and share a type, so passing them in the wrong order
   * compiles but swaps profile and back views.
   */
  protected RowWalletToolbarGradientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgProfilewallet, ImageView imgWalletToolbarGradientBack,
      WalletBoldTextView txtWallletToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfilewallet = imgProfilewallet;
    this.imgWalletToolbarGradientBack = imgWalletToolbarGradientBack;
    this.txtWallletToolbarTitle = txtWallletToolbarTitle;
  }

  /**
   * The parent lends layout params to the inflated root; attachToRoot true also adds it to that
   * parent.
   */
  @NonNull
  public static RowWalletToolbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletToolbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWalletToolbarGradientBinding>inflateInternal(inflater, R.layout.row_wallet_toolbar_gradient, root, attachToRoot, component);
  }

  @NonNull
  public static RowWalletToolbarGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletToolbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWalletToolbarGradientBinding>inflateInternal(inflater, R.layout.row_wallet_toolbar_gradient, null, false, component);
  }

  /**
   * The lookup is made for row_wallet_toolbar_gradient and cast to this type, so view should be
   * the root of that layout.
   */
  public static RowWalletToolbarGradientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWalletToolbarGradientBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowWalletToolbarGradientBinding)bind(component, view, R.layout.row_wallet_toolbar_gradient);
  }
}
