/*
 * Lists communities in jion_design rows, one per joinModle. Each row shows the community name, the
 * admin name, a member-count line and the community image. Views come from ButterKnife through
 * myViewholder, and rows are filled in onBindViewHolder from joinList, which is held as passed and
 * not copied.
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
import id.telberix.model.joinModle;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.myViewholder> {
    private Context mContext;
    private ArrayList<joinModle> joinList;
    boolean isAlreadyJoin;

    public JoinAdapter(Context mContext, ArrayList<joinModle> joinList, boolean isAlreadyJoin) {
        this.mContext = mContext;
        this.joinList = joinList;
        this.isAlreadyJoin = isAlreadyJoin;
    }

    @NonNull
    @Override
    public myViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.jion_design, viewGroup, false);

        return new JoinAdapter.myViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewholder viewholder, int position) {
        joinModle joinModle = joinList.get(position);
        viewholder.tv_community.setText(joinModle.getCommunityName());
        viewholder.tv_adminname.setText(joinModle.getAdminName());
        // Builds the count line from the total_member string resource plus ": " and the total.
        // With a total of 12, the line reads as that label followed by ": 12".
        viewholder.tv_numberofjoin.setText(mContext.getResources().getString(R.string.total_member)+": " + joinModle.getTotalJoin());

        // TextUtils.isEmpty treats both null and "" as no image. The drawable is then cleared, so
        // a recycled row does not show another community's picture.
        if (!TextUtils.isEmpty(joinModle.getCommunityImage()))
            Utils.setImage(mContext, viewholder.image, joinModle.getCommunityImage());
        else
            viewholder.image.setImageDrawable(null);

        if (isAlreadyJoin)
            viewholder.tv_join.setVisibility(View.GONE);
        else
            viewholder.tv_join.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return joinList.size();
    }

    /**
     * Declared as an inner class with public fields, so the generated binding in the same package
     * can write them.
     */
    public class myViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_community)
        public TextView tv_community;
        @BindView(R.id.tv_adminname)
        public TextView tv_adminname;
        @BindView(R.id.tv_join)
        public TextView tv_join;
        @BindView(R.id.tv_numberofjoin)
        public TextView tv_numberofjoin;

        public myViewholder(@NonNull View itemView) {
            super(itemView);

            // The Unbinder returned here is not kept, so the bindings live as long as the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
