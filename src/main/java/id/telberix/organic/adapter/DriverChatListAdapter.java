/*
 * Binds a list of OrderDetailBean rows to row_driver_chat_list and starts
 * DriverToCustomerChatActivity on a tap. The adapter keeps the caller's list itself, so
 * getItemCount and binding follow whatever that list holds. The context is used both to read
 * strings and to launch the activity.
 */
package id.telberix.organic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;
import id.telberix.model.OrderDetailBean;
import id.telberix.organic.chat.DriverToCustomerChatActivity;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

import java.util.ArrayList;

/**
 * One row per customer the driver can chat with: name, order number and picture. A tap opens the
 * chat with that customer.
 */
public class DriverChatListAdapter extends RecyclerView.Adapter<DriverChatListAdapter.ViewHolder> {
    private ArrayList<OrderDetailBean> listdata;
    Context context;

    public DriverChatListAdapter(Context context, ArrayList<OrderDetailBean> listdata) {
        this.context = context;
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_driver_chat_list, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Declared final so the click listener below can read this row's bean.
        final OrderDetailBean myListData = listdata.get(position);
        holder.txtChatCustomerName.setText(myListData.getCustomerName());
        holder.txtChatOrderNumber.setText(context.getString(R.string.order_no) + " " + myListData.getOrderNumber());
        // A null or empty image URL falls back to the bundled user drawable. Both branches set an
        // image, so a picture left over from a recycled row is always replaced.
        if (!TextUtils.isEmpty(myListData.getCustomerImage())) {
            Utils.setImage(context, holder.imgChatCustomer, myListData.getCustomerImage());
        }
        else {
            holder.imgChatCustomer.setImageResource(R.drawable.user);
        }
        // A new listener is attached on each bind and replaces the previous one, so a recycled row
        // opens the chat for its current customer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DriverToCustomerChatActivity.class);
                // The chat screen reads all three extras: the mobile number to build its Firebase
                // paths, the image to pass to its ChatAdapter, and the name for its title.
                intent.putExtra(Constants.USER_MOBILE, myListData.getCustomerNumber());
                intent.putExtra(Constants.USER_IMAGE, myListData.getCustomerImage());
                intent.putExtra("customer_name", myListData.getCustomerName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtChatCustomerName, txtChatOrderNumber;
        public ImageView imgChatCustomer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtChatCustomerName = (TextView) itemView.findViewById(R.id.txtChatCustomerName);
            this.txtChatOrderNumber = (TextView) itemView.findViewById(R.id.txtChatOrderNumber);
            this.imgChatCustomer = (ImageView) itemView.findViewById(R.id.imgChatCustomer);
        }
    }
}
