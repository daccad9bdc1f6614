/*
 * Lists orders in a RecyclerView using order_list_row rows, with views filled in by ButterKnife in
 * MyViewHolder. Binding writes the order number with a localized prefix, the total, the creation
 * date, an optional driver image, and a status label whose colour and weight come from the status
 * code. Each field has an explicit else branch because holders are recycled and would otherwise
 * keep values from an earlier order. Row taps go to the SetOnClickListener given through
 * setListener.
 */
package id.telberix.organic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.OrderListBean;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class OrganicOrderHistoryAdapter extends RecyclerView.Adapter<OrganicOrderHistoryAdapter.MyViewHolder> {
    private ArrayList<OrderListBean> list;
    private boolean isHistory;
    private Context mContex;
    private View.OnClickListener clickListener;
    private SetOnClickListener itemClickListener;


    /**
     * The View.OnClickListener passed here is attached to each row's cvRecent during binding.
     */
    public OrganicOrderHistoryAdapter(Context mContext, ArrayList<OrderListBean> list, boolean isHistory, View.OnClickListener listener) {
        this.mContex = mContext;
        this.list = list;
        this.isHistory = isHistory;
        this.clickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OrderListBean recentModel = list.get(position);
        // Example: order number 1024 shows as the order_no string, a space, then 1024.
        holder.txtOrderNo.setText(mContex.getString(R.string.order_no) + " " + recentModel.getOrderNumber());

        // A null or empty total clears the fare view.
        if (recentModel.getOrder_total() != null&&!recentModel.getOrder_total().equalsIgnoreCase("")) {
            holder.txtFare.setText(recentModel.getOrder_total());
        } else {
            holder.txtFare.setText("");
        }

        // Concatenating with an empty string turns the date value into text, whatever its type.
        holder.txtstartTime.setText("" + recentModel.getCreatedAtDate());

        // Loading goes through Utils.setImage. A null or empty URL clears the view instead, so a
        // recycled row shows no earlier driver's picture.
        if (!TextUtils.isEmpty(recentModel.getDriverImage())) {
            Utils.setImage(mContex, holder.imvNotifi, recentModel.getDriverImage());

        } else {
            holder.imvNotifi.setImageDrawable(null);
        }
        // The tag records the adapter position for the click listener set on the next line.
        holder.cvRecent.setTag(position);
        holder.cvRecent.setOnClickListener(clickListener);

        if (!TextUtils.isEmpty(recentModel.getOrder_status())) {
            // Reset to normal first, because only the green branch sets bold and a recycled row
            // could still be bold from an earlier status.
            holder.txtorderStatus.setTypeface(null, Typeface.NORMAL);
            // Codes map to colours: 0 and 1 grey, 2 and 4 red, 3, 7 and 8 green in bold, 5 and 6
            // orange, and any other non-empty code yellow. For example, "7" gives bold green and
            // "9" gives yellow.
            if (recentModel.getOrder_status().equalsIgnoreCase("0") || recentModel.getOrder_status().equalsIgnoreCase("1")) {
                holder.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.Grey_600));
            } else if (recentModel.getOrder_status().equalsIgnoreCase("2") || recentModel.getOrder_status().equalsIgnoreCase("4")) {
                holder.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.red));
            } else if (recentModel.getOrder_status().equalsIgnoreCase("3") || recentModel.getOrder_status().equalsIgnoreCase("8") || recentModel.getOrder_status().equalsIgnoreCase("7")) {
                holder.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.green));
                holder.txtorderStatus.setTypeface(null, Typeface.BOLD);
            } else if (recentModel.getOrder_status().equalsIgnoreCase("5") || recentModel.getOrder_status().equalsIgnoreCase("6")) {
                holder.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.orange));
            } else {
                holder.txtorderStatus.setTextColor(mContex.getResources().getColor(R.color.yellow));
            }
            // The shown label comes from getOrder_status_text; the code only picks the style.
            holder.txtorderStatus.setText(recentModel.getOrder_status_text());
        } else {
            holder.txtorderStatus.setText("");
        }

        // Reports the tap with the row position, getOrderStatus and getOrderNumber. setListener
        // must have been called before any tap, or itemClickListener is null and the call throws
        // NullPointerException.
        holder.cvRecent.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                itemClickListener.onItemClick(position, recentModel.getOrderStatus(), recentModel.getOrderNumber());

            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setListener(SetOnClickListener itemClickListener1) {

       itemClickListener = itemClickListener1;

    }

    public interface SetOnClickListener {
        public void onItemClick(int position, String lv_name, String ratting);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtOrderNo)
        public TextView txtOrderNo;
        @BindView(R.id.txtFare)
        public TextView txtFare;
        @BindView(R.id.txtstartTime)
        public TextView txtstartTime;
        @BindView(R.id.imvNotifi)
        public ImageView imvNotifi;

        @BindView(R.id.cvRecent)
        public LinearLayout cvRecent;
        @BindView(R.id.txtorderStatus)
        public TextView txtorderStatus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
