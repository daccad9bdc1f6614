/*
 * Concrete binding for activity_ovo_wallet: it gathers the inflated views into a seven-slot array,
 * hands them to the abstract parent, and records pending work in a dirty-flag word under this
 * object's lock. There are no layout variables, so the included toolbar binding is the only bound
 * content; its change notices set bit 0x1, while invalidateAll sets 0x2. executeBindings zeroes
 * the word and runs the toolbar's pending bindings. The constructor finishes with invalidateAll,
 * so each new instance begins with a rebind queued.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.R;

public class ActivityOvoWalletBindingImpl extends ActivityOvoWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the included toolbar, 2 to 6 the views with ids below;
        // setIncludes puts the root's one include into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {R.layout.row_wallet_toolbar_gradient});
        // Id-to-slot map; for example edtWalletMobileNumberOVOWallet goes to slot 5 and is cast to
        // EditText in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webviewOVOWallet, 2);
        sViewsWithIds.put(R.id.lnrWalletOVOWallet, 3);
        sViewsWithIds.put(R.id.edtWalletAmountOVOWallet, 4);
        sViewsWithIds.put(R.id.edtWalletMobileNumberOVOWallet, 5);
        sViewsWithIds.put(R.id.btnSubmitWalletOVOWallet, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOvoWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in one walk of the tree; it has to exist before the parent
        // constructor, hence the private constructor that takes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOvoWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the toolbar binding, seen as local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (id.telberix.wallet.fontWallet.WalletBoldButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so the toolbar is bound without any change notice.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending toolbar bit in favour of the full-refresh
                // bit; the toolbar is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarOVOWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar still counts as pending here.
        if (toolbarOVOWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the toolbar so both observe under it.
        toolbarOVOWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarOVOWallet((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarOVOWallet(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarOVOWallet, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Toolbar field 0 changed; OR keeps other bits, so 0x2 becomes 0x3, and true
                    // lets the library schedule a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is handled and nothing is stored, yet true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a change that arrives during execution
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarOVOWallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarOVOWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
