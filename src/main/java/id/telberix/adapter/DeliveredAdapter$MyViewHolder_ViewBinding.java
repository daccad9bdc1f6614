/*
 * Connects DeliveredAdapter's row holder to the checkbox and three text views of its layout, and
 * clears them on unbind. A lookup throws if an id is missing or belongs to another widget class.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class DeliveredAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private DeliveredAdapter.MyViewHolder target;

    public DeliveredAdapter$MyViewHolder_ViewBinding(DeliveredAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.cbResponsible = Utils.findRequiredViewAsType(view, R.id.cbResponsible, "field 'cbResponsible'", CheckBox.class);
        myViewHolder.txtName = Utils.findRequiredViewAsType(view, R.id.txtName, "field 'txtName'", TextView.class);
        myViewHolder.txtLandMark = Utils.findRequiredViewAsType(view, R.id.txtLandMark, "field 'txtLandMark'", TextView.class);
        myViewHolder.txtAddress = Utils.findRequiredViewAsType(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    }

    /**
     * The target becomes null before the fields are cleared, which makes any repeat call fail
     * immediately.
     */
    public void unbind() {
        DeliveredAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.cbResponsible = null;
            myViewHolder.txtName = null;
            myViewHolder.txtLandMark = null;
            myViewHolder.txtAddress = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
