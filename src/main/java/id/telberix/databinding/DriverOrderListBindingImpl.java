/*
 * Builds the binding for the driver order list layout, whose fields live in
 * DriverOrderListBinding. mapBindings walks the tree once and places each view in the slot given
 * by sViewsWithIds, with the root RelativeLayout in slot 0. The private constructor then casts
 * those slots into the base constructor's arguments. There are no variables, includes or observed
 * fields, so the dirty flag only records that a first pass is owed, and executeBindings clears it
 * without touching a view.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DriverOrderListBindingImpl extends DriverOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so only ids are mapped.
        sIncludes = null;
        // Fourteen ids at slots 1 to 14, plus the root at 0, make up the 15 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.imgVendorProductBack, 1);
        sViewsWithIds.put(id.telberix.R.id.spinnerVehicleType, 2);
        sViewsWithIds.put(id.telberix.R.id.txtNotFound, 3);
        sViewsWithIds.put(id.telberix.R.id.recyclerOrderList, 4);
        sViewsWithIds.put(id.telberix.R.id.llCouponApply, 5);
        sViewsWithIds.put(id.telberix.R.id.txtCouponTitle, 6);
        sViewsWithIds.put(id.telberix.R.id.txtCoupanCode, 7);
        sViewsWithIds.put(id.telberix.R.id.llTranctions, 8);
        sViewsWithIds.put(id.telberix.R.id.txtProductTotal, 9);
        sViewsWithIds.put(id.telberix.R.id.txtProductDiscount, 10);
        sViewsWithIds.put(id.telberix.R.id.txtCouponDiscount, 11);
        sViewsWithIds.put(id.telberix.R.id.txtDeliveryCharges, 12);
        sViewsWithIds.put(id.telberix.R.id.txtTotalPrice, 13);
        sViewsWithIds.put(id.telberix.R.id.btnPickUpOrder, 14);
    }

    public DriverOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least one more than the highest slot number, 14, so that
        // btnPickUpOrder has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DriverOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the base constructor's order, not slot order:
        // btnPickUpOrder, mapped to 14, comes first, and the root from slot 0 is the
        // RelativeLayout passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[2]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[7]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[11]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[6]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[12]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[3]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[10]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[9]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[13]
            );
        // Clears the layout tag the root carried, leaving setRootTag to store this binding on it.
        this.relOrderList.setTag(null);
        setRootTag(root);
        // Queued last, once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole layout, and setting it replaces any earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the flag is set, since there are no included bindings to ask.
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
        // No observable slots exist, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; there are no view updates to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
