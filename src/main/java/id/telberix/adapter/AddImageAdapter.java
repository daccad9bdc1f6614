/*
 * Shows a list of ImageBean items as cards. An item with an image path shows that image and a
 * close icon, and an item with an empty path shows an add-photo placeholder without the close
 * icon. One click listener from the caller serves the card and the close icon, and each carries
 * the item's adapter position as its tag so the listener can tell which item was tapped.
 */
package id.telberix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.model.ImageBean;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ImageBean> list;
    private View.OnClickListener clickListener;

    public AddImageAdapter(Context mContext, ArrayList<ImageBean> list, View.OnClickListener clickListener) {
        this.mContext = mContext;
        this.list = list;
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public @BindView(R.id.imvClose)
        ImageView imvClose;
        public @BindView(R.id.imvGrievance)
        ImageView imvGrievance;
        public @BindView(R.id.cvImage)
        CardView cvImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public AddImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_img_list_row, parent, false);
        return new AddImageAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddImageAdapter.MyViewHolder holder, int position) {
        ImageBean bean = list.get(position);

        if (!TextUtils.isEmpty(bean.getImagePath())) {
            Utils.setImage(mContext, holder.imvGrievance, bean.getImagePath());
            // Visibility is set in both branches because holders are reused; without it a
            // placeholder row could keep the close icon of an earlier item.
            holder.imvClose.setVisibility(View.VISIBLE);
            // The tag is the position as an Integer, read back by the shared listener.
            holder.imvClose.setTag(position);
            holder.imvClose.setOnClickListener(clickListener);
        } else {
            holder.imvGrievance.setImageResource(R.drawable.ic_add_to_photos_black_24dp);
            holder.imvClose.setVisibility(View.GONE);
        }

        // The card is tagged and clickable for both kinds of item, so tapping the placeholder also
        // reaches the listener.
        holder.cvImage.setTag(position);
        holder.cvImage.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
