/*
 * Shows a list of orders as cards in a RecyclerView, with each row inflated through data binding
 * from recent_order_row. onBindViewHolder fills one row from one OrderListBean: the order number,
 * total, creation date, driver image, and a status label whose colour comes from the status code.
 * In history mode each row also shows a reorder text. Taps on a card go to the SetOnClickListener
 * given through setListener, so that method must be called before the first tap; the listener
 * passed to the constructor is not stored.
 */
package id.telberix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.databinding.RecentOrderRowBinding;
import id.telberix.model.OrderListBean;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.MyViewHolder> {
    /**
     * Used for string and colour resources and for image loading in onBindViewHolder.
     */
    private Context mContex;
    /**
     * The adapter keeps the caller's list reference and reads it by position. Changes the owner
     * makes to it appear only after the owner notifies the adapter.
     */
    private ArrayList<OrderListBean> list;
    private SetOnClickListener itemClickListener;
    /**
     * When true, each bound row shows txtReOrder and tags it with the row's position.
     */
    private boolean isHistory;

    public RecentAdapter(Context context, ArrayList<OrderListBean> list, boolean isHistory, View.OnClickListener listener) {
        this.mContex = context;
        this.list = list;
        this.isHistory = isHistory;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecentOrderRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recent_order_row, parent, false);
        return new MyViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final OrderListBean recentModel = list.get(position);

        // The order_no string and the number are joined with one space, for example "<order_no>
        // 1234".
        holder.binding.txtOrderNo.setText(mContex.getString(R.string.order_no) + " " + recentModel.getOrderNumber());

        // An empty total clears the fare text.
        if (!TextUtils.isEmpty(recentModel.getOrder_total()))
            holder.binding.txtFare.setText(recentModel.getOrder_total());
        else
            holder.binding.txtFare.setText("");


        // Concatenating with "" turns the date into text, so a null date shows as "null".
        holder.binding.txtOrderPlacedAt.setText("" + recentModel.getCreatedAtDate());


        // Images load only when a driver image is present; otherwise the image is cleared.
        if (!TextUtils.isEmpty(recentModel.getDriverImage())) {
            Utils.setImage(mContex, holder.binding.imvNotifi, recentModel.getDriverImage());
        } else {
            holder.binding.imvNotifi.setImageDrawable(null);
        }
        // The card keeps its adapter position as a tag, so code that holds only the view can find
        // the row.
        holder.binding.cvRecent.setTag(position);

        if (isHistory) {
            holder.binding.txtReOrder.setVisibility(View.VISIBLE);
            // The tag lets a handler on the reorder text recover which order it belongs to.
            holder.binding.txtReOrder.setTag(position);
        }

        // The listener captures the position and bean of this bind. The date is passed as text
        // through String.valueOf, which gives "null" for a null date. The status passed comes from
        // getOrderStatus, not from the getOrder_status used for colouring.
        holder.binding.cvRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position, recentModel.getOrderStatus(), recentModel.getOrderNumber(), String.valueOf(recentModel.getCreatedAtDate()));
            }
        });


        // Reset to normal first, because a recycled holder may still have bold text from a row
        // with status 3, 7 or 8.
        holder.binding.txtorderStatus.setTypeface(null, Typeface.NORMAL);
        // Status codes map to colours: "0" or "1" grey, "2" or "4" red, "3", "7" or "8" green and
        // bold, "5" or "6" orange, and any other non-empty code yellow. The colour comes from
        // getOrder_status, while the label text comes from getOrder_status_text.
        if (!TextUtils.isEmpty(recentModel.getOrder_status())) {
            if (recentModel.getOrder_status().equalsIgnoreCase("0")
                    || recentModel.getOrder_status().equalsIgnoreCase("1")) {
                holder.binding.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.Grey_600));
            } else if (recentModel.getOrder_status().equalsIgnoreCase("2")
                    || recentModel.getOrder_status().equalsIgnoreCase("4")) {
                holder.binding.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.red));
            } else if (recentModel.getOrder_status().equalsIgnoreCase("3")
                    || recentModel.getOrder_status().equalsIgnoreCase("8")
                    || recentModel.getOrder_status().equalsIgnoreCase("7")) {
                holder.binding.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.green));
                holder.binding.txtorderStatus.setTypeface(null, Typeface.BOLD);
            } else if (recentModel.getOrder_status().equalsIgnoreCase("5")
                    || recentModel.getOrder_status().equalsIgnoreCase("6")) {
                holder.binding.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.orange));
            } else {
                holder.binding.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.yellow));
            }

            // The shown status text is set only when a status code exists; otherwise it is cleared.
            holder.binding.txtorderStatus.setText(recentModel.getOrder_status_text());
        } else {
            holder.binding.txtorderStatus.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Replaces any earlier listener. Rows bound before this call also use the new one, since
     * onClick reads the field at tap time.
     */
    public void setListener(SetOnClickListener listener) {
        this.itemClickListener = listener;

    }

    /**
     * Holds the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RecentOrderRowBinding binding;

        public MyViewHolder(RecentOrderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped row's position, status, order number and creation date as text.
     */
    public interface SetOnClickListener {
        void onItemClick(int position, String orderStatus, String orderNo, String date);
    }
}
