/*
 * Concrete binding for activity_my_earning: it collects the inflated views into a six-slot array,
 * passes them to the abstract parent, and keeps pending work in a dirty-flag word guarded by this
 * object's lock. With no layout variables, the included toolbar binding is the only bound content;
 * its change notices set bit 0x1, and invalidateAll sets 0x2. executeBindings clears the word and
 * runs the toolbar's pending bindings. Because the constructor ends in invalidateAll, a new
 * instance always has one rebind queued.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.R;

public class ActivityMyEarningBindingImpl extends ActivityMyEarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included toolbar, 2 to 5 the id-bearing views below;
        // setIncludes places the single include of the root into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {R.layout.row_wallet_toolbar_gradient});
        // Id-to-slot map; for example txtAvlBalanceOVOWallet goes to slot 3, which the private
        // constructor casts to WalletMediumTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lnrMyEarningByKM, 2);
        sViewsWithIds.put(R.id.txtAvlBalanceOVOWallet, 3);
        sViewsWithIds.put(R.id.lnrMyEarningByShop, 4);
        sViewsWithIds.put(R.id.lnrMyEarningByOrder, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyEarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built before the parent constructor is called, so mapBindings runs
        // here and the result is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyEarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar binding, which onFieldChange receives as local id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[1]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so the toolbar is bound without any change being reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a pending toolbar bit gives way to the full-refresh
                // bit, and the toolbar itself is invalidated next.
                mDirtyFlags = 0x2L;
        }
        toolbarMyEarning.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the toolbar still makes this binding report pending work.
        if (toolbarMyEarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar observes under the same lifecycle.
        toolbarMyEarning.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMyEarning((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMyEarning(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarMyEarning, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Toolbar field 0 changed; OR keeps earlier bits, so after invalidateAll 0x2
                    // becomes 0x3, and returning true lets the library schedule a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step leaves any change that arrives
        // mid-execution pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarMyEarning);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMyEarning
        flag 1 (0x2L): null
    flag mapping end*/
}
