/*
 * Lists drop addresses, each with a contact name, an optional landmark, an address and a checkbox.
 * Delivered destinations are shown grey with their checkbox disabled. The other rows use the text
 * colours captured from the layout when the holder was created. The checkbox's ticked state
 * follows each bean's checked flag.
 */
package id.telberix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.DropAddressListBean;

import java.util.ArrayList;

public class DeliveredAdapter extends RecyclerView.Adapter<DeliveredAdapter.MyViewHolder> {
    private ArrayList<DropAddressListBean> list;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbResponsible)
        public CheckBox cbResponsible;
        @BindView(R.id.txtAddress)
        public TextView txtAddress;
        @BindView(R.id.txtLandMark)
        public TextView txtLandMark;
        @BindView(R.id.txtName)
        public TextView txtName;
        /**
         * Text colours read from the freshly inflated layout before any bind changes them. They
         * let an undelivered row get its original look back after the holder last showed a grey,
         * delivered row.
         */
        private ColorStateList defaultNameColors;
        private ColorStateList defaultLandMarkColors;
        private ColorStateList defaultAddressColors;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, which is what makes txtName and the other fields
            // non-null.
            defaultNameColors = txtName.getTextColors();
            defaultLandMarkColors = txtLandMark.getTextColors();
            defaultAddressColors = txtAddress.getTextColors();
        }
    }

    public DeliveredAdapter(Context context, ArrayList<DropAddressListBean> arrayList) {
        this.mContext = context;
        this.list = arrayList;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.delivered_address_list_row, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        DropAddressListBean dropAddressListBean = this.list.get(i);
        try {
            myViewHolder.txtName.setText(dropAddressListBean.getContactName());
            // A null or empty landmark hides the line; otherwise it is shown. Visibility is set in
            // both branches, so recycled rows do not keep an earlier state.
            if (TextUtils.isEmpty(dropAddressListBean.getLandmark())) {
                myViewHolder.txtLandMark.setVisibility(View.GONE);
                myViewHolder.txtLandMark.setText(dropAddressListBean.getLandmark());
            } else {
                myViewHolder.txtLandMark.setText(dropAddressListBean.getLandmark());
                myViewHolder.txtLandMark.setVisibility(View.VISIBLE);
            }
            myViewHolder.txtAddress.setText(dropAddressListBean.getAddress());
            // Delivered rows get a disabled checkbox and grey text. The other branch re-enables
            // the checkbox and restores the saved colours, undoing both changes on a recycled
            // holder.
            if (dropAddressListBean.isDestinationDelivered()) {
                myViewHolder.cbResponsible.setEnabled(false);
                myViewHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.gray));
                myViewHolder.txtLandMark.setTextColor(mContext.getResources().getColor(R.color.gray));
                myViewHolder.txtAddress.setTextColor(mContext.getResources().getColor(R.color.gray));
            } else {
                myViewHolder.cbResponsible.setEnabled(true);
                myViewHolder.txtName.setTextColor(myViewHolder.defaultNameColors);
                myViewHolder.txtLandMark.setTextColor(myViewHolder.defaultLandMarkColors);
                myViewHolder.txtAddress.setTextColor(myViewHolder.defaultAddressColors);
            }
            // The ticked state is set from the bean on every bind; otherwise a recycled checkbox
            // would keep the previous row's tick.
            if (dropAddressListBean.isChecked()) {
                myViewHolder.cbResponsible.setChecked(true);
            } else {
                myViewHolder.cbResponsible.setChecked(false);
            }
        } catch (Exception e) {
            // Binding errors are ignored
        }
    }

    /**
     * One row for each address in the list given to the constructor.
     */
    public int getItemCount() {
        return this.list.size();
    }
}
