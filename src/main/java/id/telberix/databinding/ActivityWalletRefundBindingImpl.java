/*
 * Fills the refund screen's fields from one scan of the inflated tree. It tracks, in a flag word
 * guarded by the object's monitor, whether a bind pass is pending. The layout declares no
 * variables, so each pass only runs the included toolbar's pending bindings. Invalidation, change
 * reports and the lifecycle owner are all forwarded to that toolbar binding.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class ActivityWalletRefundBindingImpl extends ActivityWalletRefundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 for the root LinearLayout, 1 for the toolbar binding, and 2 to 4 for the
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include is a child of slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        // Slots follow the order listed here, not the field order. For example,
        // edtWalletMobileNumberRefund is slot 2 while edtWalletAmountRefund is slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.edtWalletMobileNumberRefund, 2);
        sViewsWithIds.put(id.telberix.R.id.edtWalletAmountRefund, 3);
        sViewsWithIds.put(id.telberix.R.id.btnSubmitWalletRefund, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a five-entry array from a single walk over root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWalletRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed count 1 reserves local field 0 for the toolbar. Slots go in as 4, 3, 2, 1, so
        // bindings[3] becomes the amount field and bindings[2] the mobile-number field; swapping
        // these would cross the two EditTexts.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag after it is mapped.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so later lookups on it find this instance.
        setRootTag(root);
        // Overwrites the all-ones initial flags and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation. Setting the whole word clears bit 0, as
                // the toolbar is invalidated directly afterwards.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar so its views are redone when it runs.
        toolbarOVOWallet.invalidateAll();
        // Schedules executeBindings instead of calling it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; the toolbar is asked only when this word is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarOVOWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * True tells a caller setting variables by BR id that the value was applied, though nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables; every id is accepted
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbarOVOWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; other ids produce false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarOVOWallet((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarOVOWallet(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarOVOWallet, int fieldId) {
        switch (fieldId) {
            // BR._all reports a change to every toolbar property. Bit 0 is set and true is
            // returned so a rebind is scheduled; other ids return false and leave the flags
            // unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock lets a change during the pass set a fresh
        // bit and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbarOVOWallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarOVOWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
