/*
 * Concrete binding for the refund list layout: a four-slot array filled by mapBindings holds the
 * root, the included toolbar and the two id'd views, and the constructor passes them up in the
 * parent's order. Bit 0x1 of mDirtyFlags marks a toolbar change, bit 0x2 an explicit invalidate;
 * executeBindings clears both and only runs the toolbar's bindings.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class ActivityRefundListBindingImpl extends ActivityRefundListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 included toolbar, 2 the not-found text, 3 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.txtRefundNotFound, 2);
        sViewsWithIds.put(id.telberix.R.id.listViewListRefund, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefundListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so mapBindings runs before the final fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRefundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent to track one observed field; argument order follows the parent:
        // list from slot 3, toolbar from 1, text from 2.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[3]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included toolbar is rebound too, not just this binding's flags.
        toolbarWalletHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; otherwise the toolbar decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarWalletHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables; every id is accepted
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarWalletHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only observed field; every other id returns false.
                return onChangeToolbarWalletHistory((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWalletHistory(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarWalletHistory, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // OR keeps any 0x2 already pending.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so changes during this pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarWalletHistory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWalletHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
