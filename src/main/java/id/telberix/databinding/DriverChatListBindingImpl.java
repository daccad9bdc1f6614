/*
 * Concrete binding for driver_chat_list. It walks the inflated tree once with mapBindings, puts
 * each found view into a slot of an Object array, and hands the slots to the parent constructor.
 * No variables or observable fields are bound, so the dirty-flag cycle only tracks whether a
 * rebind is pending.
 */
package id.telberix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

public class DriverChatListBindingImpl extends DriverChatListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
   * start at 1 and mapBindings is asked for 6 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lnrChatList, 1);
    sViewsWithIds.put(R.id.imgBackChat, 2);
    sViewsWithIds.put(R.id.txt_walllet_toolbar_title, 3);
    sViewsWithIds.put(R.id.rvCustomerChatList, 4);
    sViewsWithIds.put(R.id.txtNotFoundCustomerChatList, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DriverChatListBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DriverChatListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in parameter order, not slot order: for example, imgBackChat comes from
    // bindings[2] and lnrChatList from bindings[1], matching the puts above. If a put changes
    // without this index changing, the cast fails at runtime with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[5]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[3]
        );
    // The root RelativeLayout has no entry in the id table and is reachable only through this
    // field, filled from slot 0.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
