/*
 * Binding for R.layout.accept_vendor_order that resolves 28 views with ids into an array once and
 * hands them to AcceptVendorOrderBinding. It binds no data. Its only state is mDirtyFlags, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, all under
 * synchronized(this). With no include and no observed field, a rebind pass does nothing beyond
 * clearing the flag.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcceptVendorOrderBindingImpl extends AcceptVendorOrderBinding {

    /**
     * Null because no layout is included, so mapBindings creates no nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 28 hold the views with ids; slot 0 is the root RelativeLayout, which is
        // why mapBindings is asked for 29 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.telberix.R.id.llTool, 1);
        sViewsWithIds.put(id.telberix.R.id.imgBack, 2);
        sViewsWithIds.put(id.telberix.R.id.txtOrderNumber, 3);
        sViewsWithIds.put(id.telberix.R.id.imgShare, 4);
        sViewsWithIds.put(id.telberix.R.id.scroll, 5);
        sViewsWithIds.put(id.telberix.R.id.lnrMainLayout, 6);
        sViewsWithIds.put(id.telberix.R.id.txtVendorMarketName, 7);
        sViewsWithIds.put(id.telberix.R.id.cardVend, 8);
        sViewsWithIds.put(id.telberix.R.id.lnr1, 9);
        sViewsWithIds.put(id.telberix.R.id.txtCutomerName, 10);
        sViewsWithIds.put(id.telberix.R.id.txtCustomerMobile, 11);
        sViewsWithIds.put(id.telberix.R.id.lnr2, 12);
        sViewsWithIds.put(id.telberix.R.id.customerAddress, 13);
        sViewsWithIds.put(id.telberix.R.id.lnr3, 14);
        sViewsWithIds.put(id.telberix.R.id.txtCustomerGeneralNotes, 15);
        sViewsWithIds.put(id.telberix.R.id.cardVssend, 16);
        sViewsWithIds.put(id.telberix.R.id.rvShopsDetails, 17);
        sViewsWithIds.put(id.telberix.R.id.txtCustomerOrderNo, 18);
        sViewsWithIds.put(id.telberix.R.id.txtDateTime, 19);
        sViewsWithIds.put(id.telberix.R.id.rvProduct, 20);
        sViewsWithIds.put(id.telberix.R.id.txtProductTotal, 21);
        sViewsWithIds.put(id.telberix.R.id.txtProductDiscount, 22);
        sViewsWithIds.put(id.telberix.R.id.txtCouponDiscount, 23);
        sViewsWithIds.put(id.telberix.R.id.txtDeliveryCharges, 24);
        sViewsWithIds.put(id.telberix.R.id.txtTotalPrice, 25);
        sViewsWithIds.put(id.telberix.R.id.lnrBottom, 26);
        sViewsWithIds.put(id.telberix.R.id.btnAccept, 27);
        sViewsWithIds.put(id.telberix.R.id.btnReject, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree once. For example, the view with id btnAccept goes to index 27
     * and is cast from bindings[27] in the private constructor.
     */
    public AcceptVendorOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AcceptVendorOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields: there is no observed object or included binding, and
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ScrollView) bindings[5]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[23]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[15]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[11]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[18]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[10]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[19]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[24]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[3]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[22]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[21]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[25]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag used while mapping; setRootTag then stores this binding on
        // the root view so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // with the single 0x1 bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one flag bit, invalidating just sets it, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change notice returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so hasPendingBindings turns false once this
        // pass runs; nothing else is bound.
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
