/*
 * Shows a chat conversation in a RecyclerView, inflating chat_send_row or chat_receive_row for
 * each message. getItemViewType maps each ChatModel's type string to one of two view type codes.
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder writes only the
 * message text into it.
 */
package id.telberix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.ChatModel;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    private Context mContext;
    private String userImage, driverImage;
    private ArrayList<ChatModel> chatList;
    /**
     * View type codes handed to RecyclerView. onCreateViewHolder must recognise exactly the values
     * that getItemViewType returns.
     */
    private int viewTypeSend = 1;
    private int viewTypeReceive = 2;

    public ChatAdapter(Context mContext, ArrayList<ChatModel> chatModelList,String userImage,String driverImage) {
        this.mContext = mContext;
        this.chatList = chatModelList;
        this.userImage = userImage;
        this.driverImage = driverImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only codes 1 and 2 arrive here, since getItemViewType returns nothing else.
        if (viewType == viewTypeSend) {
            view = inflater.inflate(R.layout.chat_send_row, parent, false);
        } else if (viewType == viewTypeReceive) {
            view = inflater.inflate(R.layout.chat_receive_row, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChatModel item = chatList.get(position);
        holder.txtMessage.setText(item.msg);
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison ignores case, so "send" and "SEND" both choose the send layout. Every
        // other type value uses the receive layout.
        return chatList.get(position).type.equalsIgnoreCase("send") ? viewTypeSend : viewTypeReceive;
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMessage)
        TextView txtMessage;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.imvSend)
        ImageView imvSend;
        @BindView(R.id.imvReceive)
        ImageView imvReceive;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
