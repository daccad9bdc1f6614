/*
 * Declares the typed view handles for the driver-to-customer chat screen and the static ways to
 * obtain a binding for it. The inflate variants build the view tree from the chat layout, and the
 * bind variants wrap a view that already exists. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call into
 * ViewDataBinding with the chat layout resource.
 */
package id.telberix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.custome.EditTextViewRegular;
import id.telberix.custome.TextViewRegular;

/**
 * Abstract, so a subclass must locate the views in the inflated tree and pass them in.
 */
public abstract class ActivityDriverToCustomerChatBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular activityTitle;

  @NonNull
  public final EditTextViewRegular eTextMessageCustomerToDriver;

  @NonNull
  public final ImageView imgBackDriverChat;

  @NonNull
  public final ImageView imvSendCustomerToDriver;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvChatCustomerToDriver;

  @NonNull
  public final Toolbar toolbarDriverChat;

  /**
   * Only subclasses call this, passing views already found in the tree. The fields are final, so
   * the handles never change after construction.
   */
  protected ActivityDriverToCustomerChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewRegular activityTitle,
      EditTextViewRegular eTextMessageCustomerToDriver, ImageView imgBackDriverChat,
      ImageView imvSendCustomerToDriver, LinearLayout llBottom,
      RecyclerView rvChatCustomerToDriver, Toolbar toolbarDriverChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.eTextMessageCustomerToDriver = eTextMessageCustomerToDriver;
    this.imgBackDriverChat = imgBackDriverChat;
    this.imvSendCustomerToDriver = imvSendCustomerToDriver;
    this.llBottom = llBottom;
    this.rvChatCustomerToDriver = rvChatCustomerToDriver;
    this.toolbarDriverChat = toolbarDriverChat;
  }

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDriverToCustomerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverToCustomerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverToCustomerChatBinding>inflateInternal(inflater, R.layout.activity_driver_to_customer_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityDriverToCustomerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverToCustomerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverToCustomerChatBinding>inflateInternal(inflater, R.layout.activity_driver_to_customer_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from the chat layout, using the default component.
   */
  public static ActivityDriverToCustomerChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, keyed to the chat layout resource, to this type.
   */
  @Deprecated
  public static ActivityDriverToCustomerChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDriverToCustomerChatBinding)bind(component, view, R.layout.activity_driver_to_customer_chat);
  }
}
