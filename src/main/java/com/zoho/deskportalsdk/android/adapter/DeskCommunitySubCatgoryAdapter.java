/*
 * Lists community sub-categories in a RecyclerView, with each row showing the name and its
 * localized post and comment counts. The adapter reads the caller's list by reference and has no
 * paging. When a listener is set through setOnSubCategoryClickListener, each row carries its id,
 * name and post count as view tags and passes the clicked view to that listener.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;

import java.util.List;

public class DeskCommunitySubCatgoryAdapter extends RecyclerView.Adapter<DeskCommunitySubCatgoryAdapter.CommunitySubCategoryHolder> {

    List<DeskCommunityResponse> communities;
    final Context context;
    private View.OnClickListener mOnSubCategoryClickListener;


    public DeskCommunitySubCatgoryAdapter(List<DeskCommunityResponse> communities, Context context) {
        this.context = context;
        this.communities = communities;
    }

    @Override
    public CommunitySubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_community_subcategroy_holder, parent, false);
        CommunitySubCategoryHolder holder = new CommunitySubCategoryHolder(view);
        return holder;
    }

    /**
     * Counts are formatted through string resources that take the number as an argument, e.g. a
     * post count of 3 fills the posts string with 3.
     */
    @Override
    public void onBindViewHolder(CommunitySubCategoryHolder holder, int position) {
        DeskCommunityResponse communityResponse = communities.get(position);
        holder.name.setText(communityResponse.getName());
        holder.post.setText(this.context.getString(R.string.desk_library_community_category_posts, communityResponse.getPostCount()));
        holder.comment.setText(this.context.getString(R.string.desk_library_community_category_comments, communityResponse.getCommentCount()));
        // Tags and the listener are set only when a listener exists. A listener set after rows are
        // bound reaches only rows bound after that.
        if (mOnSubCategoryClickListener != null) {
            holder.itemView.setTag(R.id.community_sub_category_id, communityResponse.getId());
            holder.itemView.setTag(R.id.community_sub_category_name, communityResponse.getName());
            holder.itemView.setTag(R.id.community_post_count, communityResponse.getPostCount());
            holder.itemView.setOnClickListener(mOnSubCategoryClickListener);
        }

    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    public void setOnSubCategoryClickListener(View.OnClickListener listener) {
        this.mOnSubCategoryClickListener = listener;
    }

    /**
     * The image view is looked up but not set by onBindViewHolder.
     */
    public class CommunitySubCategoryHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView comment;
        public TextView post;
        public ImageView image;

        public CommunitySubCategoryHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.desk_community_subcategory_holder_name);
            post = (TextView) itemView.findViewById(R.id.desk_community_subcategory_holder_post);
            comment = (TextView) itemView.findViewById(R.id.desk_community_subcategory_holder_comment);
            image = (ImageView) itemView.findViewById(R.id.desk_community_subcategory_holder_image);
        }
    }
}
