/*
 * Shows an order list from OrdersModel entries, one order_list_row per order. Each bind sets the
 * row icon from its URL, or clears it, then writes the order number, the fare in three-decimal
 * form, and the creation time in a 12-hour day-month-year pattern. The labels come from string
 * resources through the stored context.
 */
package id.telberix.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import id.telberix.model.OrdersModel;
import id.telberix.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {
    /**
     * Kept by reference, so the caller's later changes to the list show through getItemCount and
     * onBindViewHolder.
     */
    private ArrayList<OrdersModel> orderList;
    private Context mContext;

    public OrdersAdapter(Context mContext, ArrayList<OrdersModel> orderList) {
        this.mContext = mContext;
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final OrdersModel current = orderList.get(position);
        // An empty or null icon URL skips loading and clears the ImageView.
        if (!TextUtils.isEmpty(current.getImageIcon())) {
            Utils.setImage(mContext, holder.imvNotifi, current.getImageIcon());
        } else {
            // Clearing stops a recycled holder from showing the icon of the order it displayed
            // before.
            holder.imvNotifi.setImageDrawable(null);
        }
        // Builds the label, a space, then the number, for example order_no's text followed by "
        // 1024".
        holder.txtOrderNo.setText(mContext.getString(R.string.order_no) + " " + current.getOrderNumber());
        // "0.000" always prints exactly three fraction digits and at least one integer digit, with
        // no grouping, so 15.5 becomes "15.500" and 0.25 becomes "0.250". The formatter uses the
        // default locale's symbols, so the decimal mark can be a comma.
        holder.txtFare.setText(mContext.getString(R.string.fare)+" "+mContext.getString(R.string.idr)+" " + new DecimalFormat("0.000").format(current.getOrderTotal()));
        // Pattern "hh:mm a dd-MM-yyyy" gives a 12-hour time with an AM/PM marker, followed by
        // day-month-year; the text gets a " :" separator after the time label.
        holder.txtstartTime.setText(mContext.getString(R.string.time)+" :" + Utils.getDate(current.getCreatedAt(), "hh:mm a dd-MM-yyyy"));

    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size.
        return orderList.size();
    }

    /**
     * Public fields that the generated OrdersAdapter$MyViewHolder_ViewBinding assigns when bind
     * runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtOrderNo)
        public TextView txtOrderNo;
        @BindView(R.id.txtFare)
        public TextView txtFare;
        @BindView(R.id.txtstartTime)
        public TextView txtstartTime;
        @BindView(R.id.imvNotifi)
        public ImageView imvNotifi;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
