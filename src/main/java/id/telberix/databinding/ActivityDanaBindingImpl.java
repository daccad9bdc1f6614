/*
 * Concrete binding for activity_dana. It resolves the views once, passes them to the abstract
 * parent, and tracks rebinds with a dirty-flag word. The layout has no binding expressions, so
 * each rebind only runs the included gradient toolbar's bindings. The toolbar, observed as local
 * field 0, sets flag 0x1 when it reports BR._all, and invalidateAll sets 0x2 and invalidates the
 * toolbar too. executeBindings takes and clears the flags under the lock before forwarding.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.BR;

public class ActivityDanaBindingImpl extends ActivityDanaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 6 the views in
        // sViewsWithIds. mapBindings receives the same 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include lies in the view at index 0, the root, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads each slot back with a matching cast; for example, R.id.webviewDana
        // at slot 2 becomes the AdvancedWebView argument.
        sViewsWithIds.put(id.telberix.R.id.webviewDana, 2);
        sViewsWithIds.put(id.telberix.R.id.lnrWalletInternetBanking, 3);
        sViewsWithIds.put(id.telberix.R.id.edtWalletBankAmountDana, 4);
        sViewsWithIds.put(id.telberix.R.id.edtWalletBankHolderNameDana, 5);
        sViewsWithIds.put(id.telberix.R.id.btnSubmitWalletDana, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDanaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDanaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar binding, observed as local field id 0. Arguments
        // follow the parent's parameter order, not slot order, so slot 6 comes first.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (id.telberix.AdvancedWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped because the toolbar is invalidated
                // on its own next.
                mDirtyFlags = 0x2L;
        }
        toolbarInternetBanking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding.
        if (toolbarInternetBanking.hasPendingBindings()) {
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
        // The toolbar gets the same lifecycle owner as this binding.
        toolbarInternetBanking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInternetBanking((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInternetBanking(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarInternetBanking, int fieldId) {
        switch (fieldId) {
            // Only BR._all from the toolbar sets flag 0x1 and reports a change; any other field id
            // is ignored.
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
            // Clearing inside the lock means a change that arrives mid-bind sets a flag for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is the included toolbar's.
        executeBindingsOn(toolbarInternetBanking);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInternetBanking
        flag 1 (0x2L): null
    flag mapping end*/
}
