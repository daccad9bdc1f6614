/*
 * Lists drop addresses, one row per DropAddressListBean. Each row always shows the address text.
 * The landmark block appears only when the bean has a non-empty landmark. The adapter reads the
 * caller's list at bind time and never changes it.
 */
package id.telberix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.DropAddressListBean;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<DropAddressListBean> list;

    public AddressAdapter(Context mContext, ArrayList<DropAddressListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDropAdd)
        TextView txtDropAdd;
        @BindView(R.id.txtLandMark)
        TextView txtLandMark;
        @BindView(R.id.llLandmark)
        LinearLayout llLandmark;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    @Override
    public AddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drop_address_list_row, parent, false);
        return new AddressAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressAdapter.MyViewHolder holder, int position) {
        DropAddressListBean bean = list.get(position);
        holder.txtDropAdd.setText(bean.getAddress());
        // TextUtils.isEmpty treats null and "" alike, so both hide the landmark block.
        if (!TextUtils.isEmpty(bean.getLandmark())){
            holder.llLandmark.setVisibility(View.VISIBLE);
            holder.txtLandMark.setText(bean.getLandmark());
        }else {
            // Set to GONE on every bind because holders are reused; a row reused from one with a
            // landmark would otherwise still show it. The landmark text itself is left as it was
            // but is hidden.
            holder.llLandmark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
