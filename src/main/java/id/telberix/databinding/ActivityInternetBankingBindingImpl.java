/*
 * Concrete internet banking binding. It maps five views by id and one included toolbar into a
 * 7-entry array, keeps the root LinearLayout privately and watches the toolbar binding as its only
 * observed field. Invalidation, pending checks, lifecycle owner and binding passes are all
 * forwarded to the toolbar, so the two bindings update together. A toolbar change marks flag 0x1L,
 * and a full invalidation marks 0x2L.
 */
package id.telberix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import id.telberix.AdvancedWebView;
import id.telberix.BR;
import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldButton;

public class ActivityInternetBankingBindingImpl extends ActivityInternetBankingBinding {

  /**
   * Sized 7 to match the bindings array, so the include's binding can be placed in it.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
          7);

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits under the root view (index 0) and its binding goes to slot 1. Views by id
    // fill slots 2 to 6.
    sIncludes.setIncludes(0, new String[] { "row_wallet_toolbar_gradient" },
        new int[] { 1 }, new int[] { R.layout.row_wallet_toolbar_gradient });
    sViewsWithIds.put(R.id.webviewInternetBanking, 2);
    sViewsWithIds.put(R.id.lnrWalletInternetBanking, 3);
    sViewsWithIds.put(R.id.edtWalletBankAmountInternetBanking, 4);
    sViewsWithIds.put(R.id.edtWalletBankHolderNameInternetBanking, 5);
    sViewsWithIds.put(R.id.btnSubmitWalletInternetBanking, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityInternetBankingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityInternetBankingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 local field because the toolbar binding is observed as field 0, which onFieldChange
    // switches on.
    super(bindingComponent, root, 1
        , (WalletBoldButton) bindings[6]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (LinearLayout) bindings[3]
        , (RowWalletToolbarGradientBinding) bindings[1]
        , (AdvancedWebView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets flag 1 (0x2L) and replaces any pending 0x1L. It then invalidates the toolbar as well, so
   * both rebind in the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    toolbarInternetBanking.invalidateAll();
    requestRebind();
  }

  /**
   * Also returns true when the toolbar has pending work, even if this binding's own flags are 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInternetBanking.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Forwards the owner so the included toolbar uses the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInternetBanking.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only field 0, the toolbar, exists; any other id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbarInternetBanking((RowWalletToolbarGradientBinding) object, fieldId);
    }
    return false;
  }

  /**
   * BR._all means the whole toolbar binding changed, so this sets 0x1L and returns true so that a
   * rebind follows. For example, flags go from 0 to 0x1 and hasPendingBindings becomes true. Other
   * field ids are ignored.
   */
  private boolean onChangeToolbarInternetBanking(
      RowWalletToolbarGradientBinding ToolbarInternetBanking,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Ignores the value and reports success for any id.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Clears the flags under the lock, then runs the toolbar's pending bindings through
   * executeBindingsOn so the included layout updates in the same pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarInternetBanking);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): toolbarInternetBanking
      flag 1 (0x2L): null
  flag mapping end*/
}
