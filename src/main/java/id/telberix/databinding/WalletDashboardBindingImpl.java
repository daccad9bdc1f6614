/*
 * Concrete binding for wallet_dashboard, which has no expressions of its own but includes
 * row_wallet_toolbar_dashboard and owns that include's binding. Construction maps the whole tree
 * in one pass, building the nested binding from sIncludes and the id views from sViewsWithIds,
 * then calls invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the nested binding. As a result it is invalidated, checked,
 * given its owner and executed together with this one.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class WalletDashboardBindingImpl extends WalletDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the length of the bindings array. setIncludes(0, ...) says the root in slot 0
        // holds one include for row_wallet_toolbar_dashboard, whose binding is stored in slot 1
        // and built for R.layout.row_wallet_toolbar_dashboard.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_dashboard"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_dashboard});
        // Slots 2 to 14 follow the view ids. For example, btnNext maps to 14, and the constructor
        // casts bindings[14] to WalletBoldButton for the btnNext argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.imageviewAccountProfile, 2);
        sViewsWithIds.put(id.telberix.R.id.pbProfileWalletDashboard, 3);
        sViewsWithIds.put(id.telberix.R.id.txtWalletDashboardHolderName, 4);
        sViewsWithIds.put(id.telberix.R.id.txtWalletDashboardNoOfTrips, 5);
        sViewsWithIds.put(id.telberix.R.id.txtWalletDashboardAvalBalance, 6);
        sViewsWithIds.put(id.telberix.R.id.txtWalletDashboardMyEarning, 7);
        sViewsWithIds.put(id.telberix.R.id.lnrWalletDashboardToupup, 8);
        sViewsWithIds.put(id.telberix.R.id.lnrWalletDashboardWithdraw, 9);
        sViewsWithIds.put(id.telberix.R.id.lnrWalletDashboardHistory, 10);
        sViewsWithIds.put(id.telberix.R.id.txtattribute, 11);
        sViewsWithIds.put(id.telberix.R.id.btnPrevious, 12);
        sViewsWithIds.put(id.telberix.R.id.listViewWalletAttribute, 13);
        sViewsWithIds.put(id.telberix.R.id.btnNext, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WalletDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root in slot 0, the nested binding in slot 1, and the 13 id views in slots 2
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WalletDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field id 0, which onFieldChange treats as the nested
        // toolbar binding.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[14]
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[6]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[4]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[7]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[5]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[11]
            , (id.telberix.databinding.RowWalletToolbarDashboardBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the nested binding is invalidated next, so both
                // redo their bindings on the next pass.
                mDirtyFlags = 0x2L;
        }
        walletDashboardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, under the lock; the nested binding is asked
        // outside it, so a pending change in the toolbar alone also counts.
        if (walletDashboardToolbar.hasPendingBindings()) {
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
        // Forwarding keeps the nested binding on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        walletDashboardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletDashboardToolbar((id.telberix.databinding.RowWalletToolbarDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletDashboardToolbar(id.telberix.databinding.RowWalletToolbarDashboardBinding WalletDashboardToolbar, int fieldId) {
        switch (fieldId) {
            // BR._all, meaning any change in the nested binding, sets bit 0x1 and returns true,
            // which makes the library request a rebind; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested binding's pending work runs inside this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(walletDashboardToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletDashboardToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
