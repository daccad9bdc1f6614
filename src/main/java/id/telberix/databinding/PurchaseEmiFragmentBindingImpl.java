/*
 * Implements PurchaseEmiFragmentBinding over a six-slot view array. Slot 0 is the root
 * LinearLayout. imgProductEmi, productNameEmi, productDescEmi, productAmountEmi and
 * listViewAttributeEMI take slots 1 to 5 through a static id table. The private constructor casts
 * each slot and passes them in the parent's field order, then tags the root and calls
 * invalidateAll. Later passes of executeBindings only reset the single dirty bit, because no
 * variables are declared.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PurchaseEmiFragmentBindingImpl extends PurchaseEmiFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids are listed in layout order, and each gets the next slot number after the root's
        // slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.imgProductEmi, 1);
        sViewsWithIds.put(id.telberix.R.id.productNameEmi, 2);
        sViewsWithIds.put(id.telberix.R.id.productDescEmi, 3);
        sViewsWithIds.put(id.telberix.R.id.productAmountEmi, 4);
        sViewsWithIds.put(id.telberix.R.id.listViewAttributeEMI, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PurchaseEmiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is five id-bearing views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseEmiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in alphabetical field order, so the slots go 1, 5, 4, 3, 2. For example,
        // productAmountEmi is slot 4 and is passed third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ListView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flags are replaced by 0x1, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method stays true between construction and the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables; every id is accepted
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock pairs with invalidateAll's locked write, so a concurrent
            // invalidation is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
