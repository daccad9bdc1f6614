/*
 * Concrete binding for driver_live_order_list. mapBindings scans the inflated tree once into 21
 * slots, the static table tells which slot each view id lands in, and the constructor casts each
 * slot to the type its parent field expects. No variables or observable fields are bound, so the
 * dirty flags only record whether a rebind is pending between invalidateAll and executeBindings.
 */
package id.telberix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.telberix.R;

public class DriverLiveOrderListBindingImpl extends DriverLiveOrderListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers run from 1 to 20 in the order the puts list them; slot 0 is the root, which is
   * why mapBindings below is asked for 21 slots. A new put with slot 21 would not fit in an array
   * of that size unless the count grows too.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activityTitle, 1);
    sViewsWithIds.put(R.id.scroll, 2);
    sViewsWithIds.put(R.id.txtVendorMarketName, 3);
    sViewsWithIds.put(R.id.cardVend, 4);
    sViewsWithIds.put(R.id.lnr1, 5);
    sViewsWithIds.put(R.id.txtCutomerName, 6);
    sViewsWithIds.put(R.id.txtCustomerMobile, 7);
    sViewsWithIds.put(R.id.lnr2, 8);
    sViewsWithIds.put(R.id.lnr3, 9);
    sViewsWithIds.put(R.id.txtCustomerGeneralNotes, 10);
    sViewsWithIds.put(R.id.cardVssend, 11);
    sViewsWithIds.put(R.id.rvShopsDetails, 12);
    sViewsWithIds.put(R.id.txtCustomerOrderNo, 13);
    sViewsWithIds.put(R.id.rvProduct, 14);
    sViewsWithIds.put(R.id.txtSubTotal, 15);
    sViewsWithIds.put(R.id.txtShippingCharges, 16);
    sViewsWithIds.put(R.id.txtGrandTotal, 17);
    sViewsWithIds.put(R.id.lnrBottom, 18);
    sViewsWithIds.put(R.id.btnAccept, 19);
    sViewsWithIds.put(R.id.btnReject, 20);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DriverLiveOrderListBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DriverLiveOrderListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so the slot numbers jump around.
    // activityTitle is bindings[1], btnAccept is bindings[19], btnReject is bindings[20] and
    // cardVend is bindings[4]. Each index must match the put for that view's id, for example
    // R.id.btnAccept to 19.
    super(bindingComponent, root, 0
        , (id.telberix.custome.TextViewRegular) bindings[1]
        , (android.widget.Button) bindings[19]
        , (android.widget.Button) bindings[20]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ScrollView) bindings[2]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[10]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[7]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[13]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[6]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[17]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[16]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[15]
        , (id.telberix.wallet.fontWallet.WalletBoldTextView) bindings[3]
        );
    // The root RelativeLayout is not in the id table and is reachable only through this field,
    // filled from slot 0.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id, stores nothing and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under the lock ends the pending state that invalidateAll set.
    // No view is written because nothing is bound.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
