/*
 * Binding for R.layout.aaaaa that resolves the layout's views into an array once and passes them
 * to AaaaaBinding. After that it only drives rebinding of the included toolbar binding. Its state
 * is mDirtyFlags, guarded by synchronized(this): invalidateAll and onChangeToolbarWalletHistory
 * set bits, hasPendingBindings reads them, and executeBindings snapshots and clears them before
 * running the toolbar binding. Lifecycle owners and invalidation are forwarded to the toolbar
 * binding so both stay in step.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class AaaaaBindingImpl extends AaaaaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: index 0 is the root LinearLayout, whose include of row_wallet_toolbar_gradient
        // puts its binding at index 1. Indexes 2 through 16 hold the 15 views with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        // Maps each view id to its slot, and mapBindings places the view found with that id at
        // that index. For example, btnSubmitWalletWithdraw lands at 13 and is cast from
        // bindings[13] in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.txtWithdrawAddBankAccount, 2);
        sViewsWithIds.put(id.telberix.R.id.spinnerBankNameWalletWithdraw, 3);
        sViewsWithIds.put(id.telberix.R.id.edtPhoneNumberWalletWithdraw, 4);
        sViewsWithIds.put(id.telberix.R.id.edtNameWalletWithdraw, 5);
        sViewsWithIds.put(id.telberix.R.id.edtDOBWalletWithdraw, 6);
        sViewsWithIds.put(id.telberix.R.id.edtPasswordWalletWithdraw, 7);
        sViewsWithIds.put(id.telberix.R.id.edtNominalAmountWithdraw, 8);
        sViewsWithIds.put(id.telberix.R.id.lnrToupWithdraw20, 9);
        sViewsWithIds.put(id.telberix.R.id.lnrToupWithdraw50, 10);
        sViewsWithIds.put(id.telberix.R.id.lnrToupWithdraw100, 11);
        sViewsWithIds.put(id.telberix.R.id.lnrToupWithdraw200, 12);
        sViewsWithIds.put(id.telberix.R.id.btnSubmitWalletWithdraw, 13);
        sViewsWithIds.put(id.telberix.R.id.txtTitleBankList, 14);
        sViewsWithIds.put(id.telberix.R.id.lnrSealogEarningWalletHistory, 15);
        sViewsWithIds.put(id.telberix.R.id.listViewListDeleteBank, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and returns the 17-slot array that the
     * private constructor unpacks.
     */
    public AaaaaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AaaaaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: the single observed slot 0, which onFieldChange maps
        // to the toolbar binding.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ListView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[3]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[14]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag used while mapping; setRootTag then stores this binding on
        // the root view so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 toolbar bit; the toolbar
                // binding is invalidated directly on the next line instead.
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
        // Also true when only the toolbar has work, for example mDirtyFlags is 0 but the toolbar
        // binding was invalidated on its own.
        if (toolbarWalletHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        toolbarWalletHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWalletHistory((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWalletHistory(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarWalletHistory, int fieldId) {
        // Only fieldId BR._all sets bit 0x1 and returns true; other ids leave the flags as they
        // are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(toolbarWalletHistory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWalletHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
