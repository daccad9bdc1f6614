/*
 * Shows a ranked list of captains in a RecyclerView, with one captains_list_row per CaptainsModle
 * entry. onCreateViewHolder inflates a row, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then copies one entry's image, name, rating, counts, distance and community
 * into those views, and adds a rank number and, for the first three rows, a badge. Both the
 * profile button and the comment area open CommentActivity: the button passes many of the entry's
 * fields as extras, the comment area only the driver id. The list is kept by reference, so callers
 * that change it must notify the adapter.
 */
package id.telberix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.CommentActivity;
import id.telberix.model.CaptainsModle;
import id.telberix.util.Utils;

import java.util.ArrayList;

public class CaptainsAdapter extends RecyclerView.Adapter<CaptainsAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The same list object passed to the constructor. getItemCount and onBindViewHolder read it
     * directly, without copying it.
     */
    private ArrayList<CaptainsModle> captainsList;


    public CaptainsAdapter(Context mContext, ArrayList<CaptainsModle> copyCaptainslist) {
        this.mContext = mContext;
        this.captainsList = copyCaptainslist;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.captains_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CaptainsModle item = captainsList.get(position);

        // The else branch clears the image, so a recycled holder does not keep the previous
        // captain's picture when this entry has no URL.
        if (!TextUtils.isEmpty(item.getImageUrl())){
            Utils.setImage(mContext,holder.imvNotifi,item.getImageUrl());
        }
        else {
            holder.imvNotifi.setImageDrawable(null);
        }
        holder.name.setText(item.getFullName());
        holder.rating.setRating(item.getRating());
        // Prefixing an empty string turns the value into text before it reaches setText.
        holder.tv_rating.setText("" + item.getRating());
        holder.total_Like.setText("" + item.getTotalLike());
        holder.total_comment.setText("" + item.getTotalComment());
        holder.totalView.setText("" + item.getTotalViews());

        holder.totalorder.setText("" + item.getTotalOrders());
        // Appends the unit after the raw distance value, separated by a space.
        holder.totalkm.setText( item.getTotalKMRun()+ " km");
        // Rows without a community name hide the whole community block with GONE, so it takes no
        // space. Rows that have one must set VISIBLE again, because the holder may come from a
        // hidden row.
        if (!TextUtils.isEmpty(item.getCommunityName())){

            holder.communitty_layout.setVisibility(View.VISIBLE);
            holder.community_name.setText(item.getCommunityName());
        }
        else {
            holder.communitty_layout.setVisibility(View.GONE);

        }
        // The top three entries get a rank badge
        if (position == 0){

            holder.imvBadge.setImageResource(R.drawable.first);
            holder.imvBadge.setVisibility(View.VISIBLE);
        }
        else if (position == 1){
            holder.imvBadge.setVisibility(View.VISIBLE);
            holder.imvBadge.setImageResource(R.drawable.second);
        }
        else if (position == 2){
            holder.imvBadge.setVisibility(View.VISIBLE);
            holder.imvBadge.setImageResource(R.drawable.third);
        }
        else {
            // Rows below the top three hide the badge. This is needed because a recycled holder
            // may still show one from an earlier row.
            holder.imvBadge.setVisibility(View.GONE);
        }
        // The displayed rank is one-based: position 0 shows "1" with the first badge, and position
        // 4 shows "5" with no badge.
        holder.number.setText("" + (position+1));
        // Listeners are set on every bind and replace the ones from the holder's previous row. The
        // click reads the list at the position captured from this bind call.
        holder.view_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, CommentActivity.class);
                // Keys below are plain strings, so whatever reads this intent has to use the same
                // spellings.
                i.putExtra("driverid", captainsList.get(position).getUuid());
                i.putExtra("name", captainsList.get(position).getFullName());
                i.putExtra("km", captainsList.get(position).getTotalKMRun());
                i.putExtra("rating", captainsList.get(position).getRating());
                i.putExtra("image", captainsList.get(position).getImageUrl());
                i.putExtra("Totallike", captainsList.get(position).getTotalLike());
                i.putExtra("Totalcomment", captainsList.get(position).getTotalComment());
                i.putExtra("Totalview", captainsList.get(position).getTotalViews());
                i.putExtra("recordId", captainsList.get(position).getRecordId());
                i.putExtra("communityname", captainsList.get(position).getCommunityName());
                mContext.startActivity(i);
            }
        });
        holder.lnrComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same activity as the profile button, but carries only the driver id
                // extra.
                Intent i = new Intent(mContext, CommentActivity.class);
                i.putExtra("driverid", captainsList.get(position).getUuid());
                mContext.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {

        return captainsList.size();
    }

    /**
     * Holder for one row. Its generated binding class fills these public fields when
     * ButterKnife.bind runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_Like)
        public TextView total_Like;
        @BindView(R.id.total_comment)
        public TextView total_comment;
        @BindView(R.id.totalView)
        public TextView totalView;
        @BindView(R.id.tv_rating)
        public TextView tv_rating;
        @BindView(R.id.lnrComment)
        public LinearLayout lnrComment;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.totalorder)
        public TextView totalorder;
        @BindView(R.id.totalkm)
        public TextView totalkm;
        @BindView(R.id.community_name)
        public TextView community_name;
        @BindView(R.id.communitty_layout)
        public LinearLayout communitty_layout;
        @BindView(R.id.imvBadge)
        public ImageView imvBadge;
        /**
         * The field name differs from the view id it is bound to.
         */
        @BindView(R.id.image)
        public ImageView imvNotifi;
        @BindView(R.id.number)
        public TextView number;
        @BindView(R.id.view_profile)
        public Button view_profile;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
