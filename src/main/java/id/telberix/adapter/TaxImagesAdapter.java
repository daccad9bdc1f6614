/*
 * Shows a list of image strings, one per row from image_list_row, loading each into imvChallan
 * through Utils.setImage. ButterKnife finds the holder's view when the holder is created, so
 * onBindViewHolder only loads the image for its position.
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

public class TaxImagesAdapter extends RecyclerView.Adapter<TaxImagesAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Each entry is passed unchanged to Utils.setImage. The adapter keeps the caller's list rather
     * than a copy, so the list size is the row count.
     */
    private ArrayList<String> list;


    public TaxImagesAdapter(Context mContext, ArrayList<String> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {

        Utils.setImage(mContext, holder.imvChallan, list.get(position));


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvChallan)
        ImageView imvChallan;

        public MyViewHolder(View view) {
            super(view);
            // Fills imvChallan by its id; without this call the field stays null and the setImage
            // call in onBindViewHolder would receive null.
            ButterKnife.bind(this, view);
        }
    }
}
