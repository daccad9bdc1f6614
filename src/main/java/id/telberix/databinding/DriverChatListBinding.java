/*
 * Holds typed references to five views of the driver_chat_list layout: imgBackChat, lnrChatList,
 * rvCustomerChatList, txtNotFoundCustomerChatList and txtWallletToolbarTitle. Callers either
 * inflate the layout through the static inflate overloads or wrap an already inflated view with
 * bind. All of these routes reach ViewDataBinding with R.layout.driver_chat_list. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the library chooses the
 * subclass that fills the fields for that layout id.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldTextView;
import id.telberix.wallet.fontWallet.WalletMediumTextView;

public abstract class DriverChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackChat;

  @NonNull
  public final LinearLayout lnrChatList;

  @NonNull
  public final RecyclerView rvCustomerChatList;

  @NonNull
  public final WalletMediumTextView txtNotFoundCustomerChatList;

  @NonNull
  public final WalletBoldTextView txtWallletToolbarTitle;

  /**
   * Fields are assigned from parameters by position, not by their order in the layout. A subclass
   * must therefore pass each view in the matching argument slot. The fields are final, so the
   * references cannot be replaced after construction.
   */
  protected DriverChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackChat, LinearLayout lnrChatList, RecyclerView rvCustomerChatList,
      WalletMediumTextView txtNotFoundCustomerChatList,
      WalletBoldTextView txtWallletToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackChat = imgBackChat;
    this.lnrChatList = lnrChatList;
    this.rvCustomerChatList = rvCustomerChatList;
    this.txtNotFoundCustomerChatList = txtNotFoundCustomerChatList;
    this.txtWallletToolbarTitle = txtWallletToolbarTitle;
  }

  @NonNull
  public static DriverChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriverChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverChatListBinding>inflateInternal(inflater, R.layout.driver_chat_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached (root null, attachToRoot false). The caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static DriverChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriverChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DriverChatListBinding>inflateInternal(inflater, R.layout.driver_chat_list, null, false, component);
  }

  public static DriverChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriverChatListBinding)bind(component, view, R.layout.driver_chat_list);
  }
}
