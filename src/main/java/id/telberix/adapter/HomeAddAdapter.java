/*
 * Shows a list of drop addresses in a RecyclerView, one home_address_list_bean row per
 * DropAddressListBean. MyViewHolder's views are filled in by ButterKnife when the holder is
 * created. onBindViewHolder then writes the address and contact details, shows the payment label
 * only for the entry responsible for payment, and routes taps on the call icon to the single
 * listener passed in. The list is stored as given and not copied, so the caller's later changes
 * appear once the adapter is notified.
 */
package id.telberix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.DropAddressListBean;

import java.util.ArrayList;

public class HomeAddAdapter extends RecyclerView.Adapter<HomeAddAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<DropAddressListBean> list;
    private View.OnClickListener clickListener;

    /**
     * The click listener is shared by every row; the row it came from is recovered from the icon's
     * tag set in onBindViewHolder.
     */
    public HomeAddAdapter(Context context, ArrayList<DropAddressListBean> list, View.OnClickListener clickListener) {
        this.mContext = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HomeAddAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_address_list_bean, viewGroup, false);

        return new HomeAddAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAddAdapter.MyViewHolder viewHolder, int position) {

        // Taken outside the try block, so an out-of-range position still throws.
        DropAddressListBean dropAddressListBean = list.get(position);
        // A NullPointerException here stops filling this row early and is swallowed. Views not yet
        // reached keep whatever a recycled holder showed before.
        try {
            viewHolder.txtDestAdd.setText(dropAddressListBean.getAddress());
            viewHolder.txtCNameDest.setText(dropAddressListBean.getContactName());
            viewHolder.txtMobileDest.setText(dropAddressListBean.getContactNumber());
            // Visibility is set in both branches because holders are reused. A label left VISIBLE
            // for a paying entry would otherwise still show on the next entry bound to that
            // holder.
            if (dropAddressListBean.isResponsibleForPay()) {
                viewHolder.txtRPaymentDest.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtRPaymentDest.setVisibility(View.GONE);
            }
        } catch (NullPointerException ne) {

        }

        // The tag is the adapter position at bind time; the shared listener reads it back, for
        // example as (int) v.getTag(), to pick the entry from the list.
        viewHolder.imvDestCall.setTag(position);
        viewHolder.imvDestCall.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDestAdd)
        public TextView txtDestAdd;
        @BindView(R.id.txtCNameDest)
        public TextView txtCNameDest;
        @BindView(R.id.txtMobileDest)
        public TextView txtMobileDest;
        @BindView(R.id.txtRPaymentDest)
        public TextView txtRPaymentDest;
        @BindView(R.id.imvDestCall)
        public ImageView imvDestCall;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // This runs HomeAddAdapter$MyViewHolder_ViewBinding, which fills the fields above. The
            // returned Unbinder is not kept, so these bindings are never cleared.
            ButterKnife.bind(this, itemView);

        }
    }
}
