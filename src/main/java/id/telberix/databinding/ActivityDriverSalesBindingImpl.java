/*
 * Binds the driver sales screen's layout. A static table gives 29 views fixed slots, and the
 * constructor fills a 30-entry array from the inflated tree and hands each typed view to the
 * parent class. No variables or observable fields are bound. The dirty-flag methods therefore only
 * set, test and clear one flag bit under the object's lock.
 */
package id.telberix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldTextView;

public class ActivityDriverSalesBindingImpl extends ActivityDriverSalesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * take slots 1 to 29 and the array needs 30 entries.
     */
    @Nullable
    private static final SparseIntArray  sViewsWithIds = new SparseIntArray ();
    static {
        sViewsWithIds.put(R.id.lnrToolbar, 1);
        sViewsWithIds.put(R.id.imgDriverSalesBack, 2);
        sViewsWithIds.put(R.id.imgShare, 3);
        sViewsWithIds.put(R.id.imgChat, 4);
        sViewsWithIds.put(R.id.lnrrrr, 5);
        sViewsWithIds.put(R.id.lnrEarning, 6);
        sViewsWithIds.put(R.id.txtEarning, 7);
        sViewsWithIds.put(R.id.lnrOrder, 8);
        sViewsWithIds.put(R.id.txtOrder, 9);
        sViewsWithIds.put(R.id.txtDriverName, 10);
        sViewsWithIds.put(R.id.txtContactNumber, 11);
        sViewsWithIds.put(R.id.linearEarningLayout, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.textViewName, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.txtDriverSales, 16);
        sViewsWithIds.put(R.id.txtRfferalDriver, 17);
        sViewsWithIds.put(R.id.txtBonusEarning, 18);
        sViewsWithIds.put(R.id.txtDriverActivateHours, 19);
        sViewsWithIds.put(R.id.linearOrderLayout, 20);
        sViewsWithIds.put(R.id.txtDeliveredOrder, 21);
        sViewsWithIds.put(R.id.card_vieddw, 22);
        sViewsWithIds.put(R.id.textViedddwName, 23);
        sViewsWithIds.put(R.id.imageViddew, 24);
        sViewsWithIds.put(R.id.txtRejectedOrder, 25);
        sViewsWithIds.put(R.id.txtMissedOrder, 26);
        sViewsWithIds.put(R.id.txtRegisteredOrder, 27);
        sViewsWithIds.put(R.id.viewPager, 28);
        sViewsWithIds.put(R.id.SliderDots, 29);
    }

    /**
     * mapBindings walks the root view tree and puts each view whose id is in sViewsWithIds at its
     * slot. That is why the count 30 must be one more than the highest slot, 29.
     */
    public ActivityDriverSalesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, in the parent's parameter
     * order, so a view of another type at that id would throw ClassCastException here. The 0 means
     * no observable fields are tracked.
     */
    private ActivityDriverSalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[29]
            , (RelativeLayout) bindings[0]
            , (CardView) bindings[22]
            , (CardView) bindings[13]
            , (ImageView) bindings[24]
            , (ImageView) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (WalletBoldTextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (WalletBoldTextView) bindings[10]
            , (TextView) bindings[16]
            , (WalletBoldTextView) bindings[7]
            , (TextView) bindings[26]
            , (WalletBoldTextView) bindings[9]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (ViewPager) bindings[28]
            );
        // The root sits in slot 0. Its tag is cleared, and setRootTag then stores this binding on
        // the root view so later bind calls find it. invalidateAll queues the first binding pass.
        this.activityAccountDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0 (0x1L) under the lock shared with executeBindings, then schedules a rebind. For
     * example, a call right after executeBindings takes mDirtyFlags from 0 back to 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from invalidateAll until the next executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields registered, no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock so a concurrent invalidateAll is not lost. With
     * nothing to bind, clearing the flags is the only effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
