/*
 * Concrete binding that finds this layout's views, takes the toolbar binding created for the
 * include, and keeps the two in step. Here the include sits inside an inner LinearLayout rather
 * than the root, so that container is kept as well. Bit 0x2 marks a full invalidation and bit 0x1
 * a whole-object change in the toolbar binding, which is watched as local field 0. Invalidation,
 * pending checks, lifecycle owner and binding passes are each applied to this binding and then to
 * the toolbar binding.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.telberix.BR;
import id.telberix.R;

public class ActivityAttributeEmiBindingImpl extends ActivityAttributeEmiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root ScrollView at 0, the LinearLayout holding the include at 1, the
        // toolbar binding at 2, and the ids at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The first argument is the slot of the view that contains the include, which here is 1
        // rather than the root.
        sIncludes.setIncludes(1, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {2},
            new int[] {id.telberix.R.layout.row_wallet_toolbar_gradient});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.entityName, 3);
        sViewsWithIds.put(R.id.entityAmount, 4);
        sViewsWithIds.put(R.id.listViewAttributeEMI, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAttributeEmiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAttributeEmiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: entityAmount comes first
        // from slot 4, and the toolbar binding comes from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (id.telberix.databinding.RowWalletToolbarGradientBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id but hosts the include, so it is kept and its marker tag is cleared just
        // like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and drops any pending 0x1, then invalidates the toolbar so the full
                // invalidation covers it.
                mDirtyFlags = 0x2L;
        }
        toolbarGradientWalletWithdraw.invalidateAll();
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
        if (toolbarGradientWalletWithdraw.hasPendingBindings()) {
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
        // Gives the toolbar the same lifecycle owner.
        toolbarGradientWalletWithdraw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding registered through setContainedBinding.
                return onChangeToolbarGradientWalletWithdraw((id.telberix.databinding.RowWalletToolbarGradientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarGradientWalletWithdraw(id.telberix.databinding.RowWalletToolbarGradientBinding ToolbarGradientWalletWithdraw, int fieldId) {
        // Only a whole-object change (BR._all) is handled; returning true lets the base schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Uses OR so a pending full invalidation is kept.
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
        // Runs the toolbar's pending bindings after clearing this binding's own flags, so one pass
        // here also settles the nested layout.
        executeBindingsOn(toolbarGradientWalletWithdraw);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarGradientWalletWithdraw
    flag mapping end*/
}
