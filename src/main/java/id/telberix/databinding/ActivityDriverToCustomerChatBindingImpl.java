/*
 * Concrete chat-screen binding. It locates seven views by id in slots 1 to 7 of an 8-entry array,
 * keeps the root LinearLayout from slot 0 and passes the rest to the abstract parent. With no
 * variables or observed fields, its rebind cycle only sets and clears one dirty bit.
 */
package id.telberix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.custome.EditTextViewRegular;
import id.telberix.custome.TextViewRegular;

public class ActivityDriverToCustomerChatBindingImpl extends ActivityDriverToCustomerChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * One slot per view id. Slot 0 is kept for the root, so the table ends at 7 and the array count
   * is 8.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarDriverChat, 1);
    sViewsWithIds.put(R.id.imgBackDriverChat, 2);
    sViewsWithIds.put(R.id.activityTitle, 3);
    sViewsWithIds.put(R.id.rvChatCustomerToDriver, 4);
    sViewsWithIds.put(R.id.llBottom, 5);
    sViewsWithIds.put(R.id.eTextMessageCustomerToDriver, 6);
    sViewsWithIds.put(R.id.imvSendCustomerToDriver, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityDriverToCustomerChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityDriverToCustomerChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order: the title from slot 3 comes
    // first and the toolbar from slot 1 comes last.
    super(bindingComponent, root, 0
        , (TextViewRegular) bindings[3]
        , (EditTextViewRegular) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[1]
        );
    // The root is held privately and its tag cleared before setRootTag stores this binding on it.
    // invalidateAll then queues the first pass.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks flag 0x1L dirty under the lock and schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id without storing the value and reports success.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resets the flags to 0 under the lock. Nothing else is bound.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
