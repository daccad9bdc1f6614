/*
 * Shows a list of AcceptOrderModel entries as shop rows in a RecyclerView, one row_shop_details
 * row per entry with store name, vendor phone number and store address. The constructor keeps the
 * caller's list, and getItemCount and onBindViewHolder both read it directly. Each holder caches
 * its three TextViews once, and binding only copies model strings into them.
 */
package id.telberix.organic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.organic.model.AcceptOrderModel;

import java.util.ArrayList;

public class ShopDetailsAdapter extends RecyclerView.Adapter<ShopDetailsAdapter.ViewHolder> {
    /**
     * Only the reference is kept, so the rows reflect the caller's list as it stands when
     * RecyclerView requests items.
     */
    private ArrayList<AcceptOrderModel> listdata;
    Context context;
    private SetOnClickListener itemClickListener;
    public ShopDetailsAdapter(Context context,ArrayList<AcceptOrderModel> listdata) {
        this.context=context;
        this.listdata = listdata;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent without attaching lets the row use the RecyclerView's layout
        // params while the RecyclerView adds the row itself.
        View listItem= layoutInflater.inflate(R.layout.row_shop_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each row reads only the store fields of the model, so entries for the same store show
        // identical rows.
        final AcceptOrderModel myListData = listdata.get(position);
        holder.txtShopName.setText(myListData.getStore_name());
        holder.txtShopContact.setText(myListData.getVendor_phone_number());
        holder.txtShopAddress.setText(myListData.getStore_address());

    }

    /**
     * Keeps the given listener in the field, replacing any earlier one.
     */
    public void setListener(SetOnClickListener itemClickListener1) {

        itemClickListener = itemClickListener1;

    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Finds the three TextViews once per inflated row so that rebinding a recycled row skips the
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtShopName,txtShopContact,txtShopAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            this.txtShopName = (TextView) itemView.findViewById(R.id.txtShopName);
            this.txtShopContact = (TextView) itemView.findViewById(R.id.txtShopContact);
            this.txtShopAddress = (TextView) itemView.findViewById(R.id.txtShopAddress);
        }
    }

    /**
     * Callback shape for a row click, with the position, a name string, several row views and a
     * list of AcceptOrderModel.
     */
    public interface SetOnClickListener {
        public void onItemClick(int position, String lv_name, ImageView type,
                                ImageView ratting, LinearLayout whole,
                                TextView areaTxt, ArrayList<AcceptOrderModel> arrayLocal,
                                LinearLayout ratingLinear, ImageView lvImage);
    }
}
