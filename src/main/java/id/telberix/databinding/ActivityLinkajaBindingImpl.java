/*
 * Concrete binding for activity_linkaja: it maps the inflated view tree into a seven-slot array,
 * hands the typed views to the abstract parent, and tracks pending work in a dirty-flag word. No
 * layout variables exist, so the only bound content is the included toolbar binding; a change it
 * reports sets bit 0x1, while invalidateAll sets 0x2. requestRebind schedules executeBindings,
 * which clears the flags under the lock and runs the toolbar's own pending bindings. The
 * constructor ends with invalidateAll, so every new instance starts with one rebind pending.
 */
package id.telberix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.telberix.R;

public class ActivityLinkajaBindingImpl extends ActivityLinkajaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 the included toolbar, and 2 to 6 the views with ids
        // listed below; setIncludes records that the root holds one include whose binding goes to
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"row_wallet_toolbar_gradient"},
            new int[] {1},
            new int[] {R.layout.row_wallet_toolbar_gradient});
        // Maps view ids to slots; for example btnSubmitWalletLinkaja lands in slot 6, which the
        // private constructor casts to WalletBoldButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webviewLinkaja, 2);
        sViewsWithIds.put(R.id.lnrWalletLinkaja, 3);
        sViewsWithIds.put(R.id.edtWalletBankAmountLinkaja, 4);
        sViewsWithIds.put(R.id.edtWalletBankHolderNameLinkaja, 5);
        sViewsWithIds.put(R.id.btnSubmitWalletLinkaja, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLinkajaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array, which must exist
        // before the parent constructor runs, so construction is delegated to a private
        // constructor that receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLinkajaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar binding, watched as local
        // field id 0 in onFieldChange.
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
        // Requests the first bind, so the toolbar gets bound even though nothing on this binding
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending toolbar bit is replaced by the
                // full-refresh bit; the toolbar is invalidated directly on the next line.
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (toolbarInternetBanking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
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
            case 0 :
                synchronized(this) {
                    // Field 0 of the toolbar binding changed; bit 0x1 joins any bits already set,
                    // so 0x2 becomes 0x3, and returning true lets the library request a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; the value is not stored, yet true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change reported during execution sets fresh
        // bits that stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInternetBanking);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInternetBanking
        flag 1 (0x2L): null
    flag mapping end*/
}
