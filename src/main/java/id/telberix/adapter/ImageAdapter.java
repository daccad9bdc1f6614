/*
 * Shows a list of image strings, one image_list_row per entry. An empty string entry is drawn as
 * the add-inside-circle drawable, and any other entry is passed to Utils.setImage for loading.
 * Every image view gets the same click listener passed to the constructor.
 */
package id.telberix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<String> list;
    private View.OnClickListener clickListener;

    public ImageAdapter(Context context, ArrayList<String> list, View.OnClickListener clickListener) {
        this.mContext = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_list_row, viewGroup, false);

        return new ImageAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {

        // Entries must be non-null, since equals is called on the entry itself.
        if (list.get(position).equals("")) {
            // Set explicitly rather than skipped, so a recycled holder does not keep the previous
            // entry's image.
            viewHolder.imvChallan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_add_inside_circle));
        } else {

            Utils.setImage(mContext, viewHolder.imvChallan, list.get(position));
        }
        // No tag or position is attached here, unlike the other adapters. The listener gets only
        // the tapped view.
        viewHolder.imvChallan.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvChallan)
        ImageView imvChallan;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
