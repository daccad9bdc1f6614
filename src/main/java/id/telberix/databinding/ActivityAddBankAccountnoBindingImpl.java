/*
 * Concrete binding that finds the layout's views, takes the nested toolbar binding created for the
 * include, and keeps the two in step. Bit 0x2 marks a full invalidation, and bit 0x1 marks a
 * whole-object change reported by the toolbar binding, which is watched as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then act on the toolbar binding as well.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.telberix.BR;
import id.telberix.R;

public class ActivityAddBankAccountnoBindingImpl extends ActivityAddBankAccountnoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 7 binding slots. The include sits in slot 0 (the root LinearLayout) and
        // puts the toolbar binding in slot 1, so plain ids run from 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtWalletBankAcNo, 2);
        sViewsWithIds.put(R.id.btnShowWalletAddBankAcNo, 3);
        sViewsWithIds.put(R.id.txtTitleHolderNameAddBankAc, 4);
        sViewsWithIds.put(R.id.edtWalletBankHolderName, 5);
        sViewsWithIds.put(R.id.btnSubmitWalletAddBankAcNo, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddBankAccountnoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 7 slots: the root, the toolbar binding and five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankAccountnoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the toolbar binding. Slot 1 holds a binding
        // object rather than a view, which is why it is cast to the binding type.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[3]
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[4]
            );
        // The root LinearLayout occupies slot 0 and has no id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and drops any pending 0x1. The toolbar is invalidated too, so a full
                // invalidation also covers the nested layout.
                mDirtyFlags = 0x2L;
        }
        toolbarWalletHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags may be clear while the toolbar still has work, which still
        // counts as pending.
        if (toolbarWalletHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so anything it observes follows the same lifecycle.
        toolbarWalletHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding registered through setContainedBinding.
            case 0 :
                return onChangeToolbarWalletHistory((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWalletHistory(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarWalletHistory, int fieldId) {
        // Only BR._all, a whole-object change, is handled; returning true lets the base schedule a
        // rebind, and any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Uses OR so a pending full invalidation (0x2) survives.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, so one pass
        // here also settles the nested layout.
        executeBindingsOn(toolbarWalletHistory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWalletHistory
    flag mapping end*/
}
