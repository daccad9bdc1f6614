/*
 * Shows a list of AcceptOrderModel entries in a RecyclerView, with one row_accept_order row per
 * entry holding the product name, quantity text and remarks. The constructor keeps the caller's
 * list, so getItemCount and onBindViewHolder read whatever that list holds at the time. Each
 * holder caches its three TextViews once, and binding only copies model strings into them.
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

public class AcceptOrderAdapter extends RecyclerView.Adapter<AcceptOrderAdapter.ViewHolder> {
    /**
     * Only the reference is kept, so the adapter shows the caller's list as it is when
     * RecyclerView next asks for items.
     */
    private ArrayList<AcceptOrderModel> listdata;
    Context context;
    private SetOnClickListener itemClickListener;

    public AcceptOrderAdapter(Context context, ArrayList<AcceptOrderModel> listdata) {
        this.context = context;
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View listItem = layoutInflater.inflate(R.layout.row_accept_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AcceptOrderModel myListData = listdata.get(position);
        holder.txtProductName.setText(myListData.getProduct_name());
        // The quantity view gets the model's ready-made display text for the unit value; no number
        // formatting happens here.
        holder.txtproductQty.setText(myListData.getUnit_type_value_display_text());
        holder.txtproductNotes.setText(myListData.getRemarks());

    }

    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setListener(SetOnClickListener itemClickListener1) {

        itemClickListener = itemClickListener1;

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Finds the three TextViews once per inflated row, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtProductName, txtproductQty, txtproductNotes;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtProductName = (TextView) itemView.findViewById(R.id.txtProductName);
            this.txtproductQty = (TextView) itemView.findViewById(R.id.txtproductQty);
            this.txtproductNotes = (TextView) itemView.findViewById(R.id.txtproductNotes);
        }
    }

    /**
     * Callback shape for a row click, carrying the position, a name string, several row views and
     * a list of AcceptOrderModel.
     */
    public interface SetOnClickListener {
        public void onItemClick(int position, String lv_name, ImageView type, ImageView ratting, LinearLayout whole,
                                TextView areaTxt, ArrayList<AcceptOrderModel> arrayLocal, LinearLayout ratingLinear,ImageView lvImage);
    }
}
