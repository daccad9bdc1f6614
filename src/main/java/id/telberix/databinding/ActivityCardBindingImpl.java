/*
 * Concrete binding for activity_card. It finds the views once, passes them to the abstract parent,
 * and keeps a dirty-flag word that schedules rebinds. The layout binds no expressions, so a rebind
 * only forwards to the included toolbar binding. A BR._all change from that toolbar (local field
 * 0) sets flag 0x1, and invalidateAll sets 0x2 and also invalidates the toolbar. executeBindings
 * takes and clears the flags under the lock, then runs the toolbar's bindings.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class ActivityCardBindingImpl extends ActivityCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root RelativeLayout, index 1 the included toolbar, and
        // indices 2 to 11 the views listed in sViewsWithIds. The same 12 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits in the view at index 0, the root, and its binding fills slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_white"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_white});
        // Maps each view id to its slot. The constructor reads the slots back by the same numbers;
        // for example, R.id.btnPayNowcardWallet goes to slot 11 and is cast to WalletBoldButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.textWalletCardAmount, 2);
        sViewsWithIds.put(id.telberix.R.id.textWalletcarddetail, 3);
        sViewsWithIds.put(id.telberix.R.id.textWalletcardholdname, 4);
        sViewsWithIds.put(id.telberix.R.id.txt_walllet_toolbar_title, 5);
        sViewsWithIds.put(id.telberix.R.id.edtCardNumberWallet, 6);
        sViewsWithIds.put(id.telberix.R.id.edtCardHoldername, 7);
        sViewsWithIds.put(id.telberix.R.id.edtCardExpDateWallet, 8);
        sViewsWithIds.put(id.telberix.R.id.edtCardCvnWallet, 9);
        sViewsWithIds.put(id.telberix.R.id.edtWalletAmountCard, 10);
        sViewsWithIds.put(id.telberix.R.id.btnPayNowcardWallet, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 12-element array before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed child, the toolbar binding, which
        // onFieldChange handles as local field id 0. Arguments follow the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[2]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[3]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[4]
            , (id.telberix.databinding.RowWalletToolbarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, kept here because the parent class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar flag 0x1 is dropped here; the
                // toolbar is invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included toolbar has any.
        if (toolbar.hasPendingBindings()) {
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
        // Hands the same owner to the toolbar so both bindings use one owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((id.telberix.databinding.RowWalletToolbarWhiteBinding) object, fieldId);
        }
        // Local field ids other than 0 are not treated as changes.
        return false;
    }
    private boolean onChangeToolbar(id.telberix.databinding.RowWalletToolbarWhiteBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks the toolbar dirty. Any other field id from it
            // returns false and sets no flag.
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
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a flag set while bindings run survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, the only work is running the included toolbar's
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
