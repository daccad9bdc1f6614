/*
 * Concrete binding for the top-up layout, whose root LinearLayout holds an included toolbar and
 * seventeen id'd views. mapBindings fills a nineteen-entry array in one pass over the view tree
 * using the two static tables, the constructor hands the entries to the parent in its parameter
 * order, and invalidateAll schedules the first bind. The dirty mask has bit 0x1 for a change
 * reported by the toolbar binding and bit 0x2 for an explicit invalidate; executeBindings takes
 * and clears it, then runs only the toolbar's bindings.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class ActivityTopUpBindingImpl extends ActivityTopUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 the root, 1 the included toolbar, 2 to 18 the views in the put calls
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The include sits directly under the root (entry 0) and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties a resource id to the array slot the constructor reads; slots run 2 to 18
        // with no gaps.
        sViewsWithIds.put(id.telberix.R.id.txtAvlBalanceOVOWallet, 2);
        sViewsWithIds.put(id.telberix.R.id.edtTopupAmount, 3);
        sViewsWithIds.put(id.telberix.R.id.lnrStaticAmountPopup, 4);
        sViewsWithIds.put(id.telberix.R.id.lnrFourAmountWalletDashboard, 5);
        sViewsWithIds.put(id.telberix.R.id.lnrToup20, 6);
        sViewsWithIds.put(id.telberix.R.id.lnrToup50, 7);
        sViewsWithIds.put(id.telberix.R.id.lnrToup100, 8);
        sViewsWithIds.put(id.telberix.R.id.lnrToup200, 9);
        sViewsWithIds.put(id.telberix.R.id.cardViewOVOWallet, 10);
        sViewsWithIds.put(id.telberix.R.id.cardViewDanaWallet, 11);
        sViewsWithIds.put(id.telberix.R.id.cardViewlinkajaWallet, 12);
        sViewsWithIds.put(id.telberix.R.id.cardViewInternetBanking, 13);
        sViewsWithIds.put(id.telberix.R.id.cardViewDebitCard, 14);
        sViewsWithIds.put(id.telberix.R.id.cardViewCreditCard, 15);
        sViewsWithIds.put(id.telberix.R.id.cardViewRefund, 16);
        sViewsWithIds.put(id.telberix.R.id.cardViewMyEarning, 17);
        sViewsWithIds.put(id.telberix.R.id.txtToupfromMyEarningBalance, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: cardViewCreditCard comes
        // first from slot 15 and edtTopupAmount ninth from slot 3. The 1 is the one observed
        // field, the toolbar, as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[2]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root; its tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so the initial all-ones mask becomes 0x2 before the
                // first pass.
                mDirtyFlags = 0x2L;
        }
        toolbarToupup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has bits set, otherwise whatever the toolbar reports.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarToupup.hasPendingBindings()) {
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
        // Passed on so the toolbar binding observes the same lifecycle as this one.
        toolbarToupup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarToupup((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarToupup(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarToupup, int fieldId) {
        switch (fieldId) {
            // Any field id other than BR._all is ignored and triggers no rebind.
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
            // Snapshot and reset under the lock, so flags set while binding survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the toolbar's pending bindings within this pass.
        executeBindingsOn(toolbarToupup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarToupup
        flag 1 (0x2L): null
    flag mapping end*/
}
