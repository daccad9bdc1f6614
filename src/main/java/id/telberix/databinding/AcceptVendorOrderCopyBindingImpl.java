/*
 * Concrete binding for the same layout: it locates each view once, passes them to the parent
 * constructor, and runs a binding pass that has no data to apply. sViewsWithIds maps each view id
 * to a slot in the array that mapBindings fills from the root, and the constructor reads those
 * slots by number, so the table and the casts must agree. A dirty flag controls rebinding:
 * invalidateAll sets it and schedules a pass, executeBindings clears it under the lock, and
 * hasPendingBindings reports whether it is still set.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

public class AcceptVendorOrderCopyBindingImpl extends AcceptVendorOrderCopyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are created.
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids start at 1; the 27 ids plus the root give
        // the 28 slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTool, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtOrderNumber, 3);
        sViewsWithIds.put(R.id.imgShare, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.lnrMainLayout, 6);
        sViewsWithIds.put(R.id.txtVendorMarketName, 7);
        sViewsWithIds.put(R.id.cardVend, 8);
        sViewsWithIds.put(R.id.lnr1, 9);
        sViewsWithIds.put(R.id.txtCutomerName, 10);
        sViewsWithIds.put(R.id.txtCustomerMobile, 11);
        sViewsWithIds.put(R.id.lnr2, 12);
        sViewsWithIds.put(R.id.lnr3, 13);
        sViewsWithIds.put(R.id.txtCustomerGeneralNotes, 14);
        sViewsWithIds.put(R.id.cardVssend, 15);
        sViewsWithIds.put(R.id.rvShopsDetails, 16);
        sViewsWithIds.put(R.id.txtCustomerOrderNo, 17);
        sViewsWithIds.put(R.id.txtDateTime, 18);
        sViewsWithIds.put(R.id.rvProduct, 19);
        sViewsWithIds.put(R.id.txtProductTotal, 20);
        sViewsWithIds.put(R.id.txtProductDiscount, 21);
        sViewsWithIds.put(R.id.txtCouponDiscount, 22);
        sViewsWithIds.put(R.id.txtDeliveryCharges, 23);
        sViewsWithIds.put(R.id.txtTotalPrice, 24);
        sViewsWithIds.put(R.id.lnrBottom, 25);
        sViewsWithIds.put(R.id.btnAccept, 26);
        sViewsWithIds.put(R.id.btnReject, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AcceptVendorOrderCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 28 entries placed by sViewsWithIds,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AcceptVendorOrderCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each cast reads the slot its id was given, for example
        // btnAccept from slot 26 and cardVend from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[5]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[22]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[14]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[11]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[17]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[10]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[18]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[23]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[3]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[21]
            , (id.telberix.wallet.fontWallet.WalletMediumTextView) bindings[20]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[24]
            , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[7]
            );
        // Slot 0 holds the root RelativeLayout, which has no entry in the id table and is kept
        // here instead.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings used to recognise the root. setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding. Plain assignment replaces the all-ones
                // starting value rather than adding to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so neither the id nor the value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no case can arise, so every change notification is reported as
        // not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets under the same lock invalidateAll uses, so an invalidation cannot fall
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
