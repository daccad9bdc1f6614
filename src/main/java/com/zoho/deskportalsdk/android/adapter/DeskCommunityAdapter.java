/*
 * Shows community categories in a paged RecyclerView list, binding each DeskCommunityResponse to a
 * card with its name, description, post and forum counts, a follow toggle and a photo or letter
 * logo. Rows are read from the shared communities list, and the follow toggle edits that list in
 * place before passing the click on to the listener set by setFollowClickListener; revertFollowing
 * flips the same flag back. Row clicks carry the category's details as view tags to the listener
 * set by setOnCategoryClickListener. Photos load asynchronously through Picasso, and a callback
 * compares the holder's stored category id so a late result does not paint a recycled row. When
 * hasFab() is true, one extra row is added after the last category.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.HashMap;
import java.util.List;

public class DeskCommunityAdapter extends DeskCommunityBaseAdapter {

    /**
     * Held by reference, so follow toggles and post-count updates made here change the caller's
     * objects too.
     */
    List<DeskCommunityResponse> communities;
    Context context;
    private View.OnClickListener mOnCategoryClickListener;
    private View.OnClickListener mFollowClickListener;
    HashMap<String, String> colorMap;
    private int bgColor;
    /**
     * Theme colors resolved once in the constructor: positive styles the "follow" state and
     * negative styles the "following" state.
     */
    private int positiveColor;
    private int negativeColor;
    public DeskCommunityAdapter(List<DeskCommunityResponse> communities, Context context, HashMap<String, String> colorMap, RecyclerView recyclerView,
                                DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, onLoadMoreListener);
        this.context = context;
        this.communities = communities;
        this.colorMap = colorMap;
        this.bgColor = DeskUtil.getThemedColor(context, R.attr.deskLayoutColor);
        positiveColor = DeskUtil.getThemedColor(context, R.attr.positive_indicator);
        negativeColor = DeskUtil.getThemedColor(context, R.attr.negative_indicator);
    }

    @Override
    public CommunityHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout's background must be a GradientDrawable, because it is cast directly
        // and recolored with the theme's layout color; any other background type would throw here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_community_category_holder, parent, false);
        CommunityHolder holder = new CommunityHolder(view);
        ((GradientDrawable) view.getBackground()).setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
        return holder;
    }

    /**
     * Every view state is reset on each bind, because holders are recycled and would otherwise
     * keep the previous category's visibility, tags and listeners.
     */
    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, final int position) {
        CommunityHolder communityHolder = (CommunityHolder) holder;
        final DeskCommunityResponse communityResponse = communities.get(position);
        final TypedValue value = new TypedValue();
        // Recorded so DeskPicassoImageCallback can tell whether this holder still shows the
        // category its image request was made for.
        communityHolder.categoryId = communityResponse.getId();
        communityHolder.name.setText(communityResponse.getName());
        communityHolder.description.setText(communityResponse.getDescription());
        // Made visible first so a recycled row whose description was hidden earlier shows again;
        // it is hidden only when this description is null or empty.
        communityHolder.description.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(communityResponse.getDescription())){
            communityHolder.description.setVisibility(View.GONE);
        }
        int count = communityResponse.getPostCount();
        int forumCount = communityResponse.getForumCount();

        communityHolder.posts.setText(this.context.getString(R.string.desk_library_community_category_posts, count));
        communityHolder.forums.setText(this.context.getString(R.string.desk_library_community_category_forums, forumCount));
        communityHolder.replies.setVisibility(View.GONE);
        communityHolder.repliesCircle.setVisibility(View.GONE);
        // Hidden by default and shown only for a signed-in user, so signed-out users never see the
        // follow control.
        communityHolder.folowingIndicator.setVisibility(View.GONE);
        if(ZohoDeskPortalSDK.getInstance((Application) this.context.getApplicationContext()).isUserSignedIn()) {
            boolean isFollowing = communityResponse.getIsFollowing();
            // The tags record the state before the click, so the follow listener receives the old
            // follow flag (true means the user is about to unfollow) together with the category id
            // and row position.
            communityHolder.folowingIndicator.setTag(R.id.community_category_id, communityResponse.getId());
            communityHolder.folowingIndicator.setTag(R.id.community_follow, isFollowing);
            communityHolder.folowingIndicator.setTag(R.id.adapter_position, position);
            communityHolder.folowingIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the model flag and rebinds the row so the new state shows at once,
                    // then forwards the same view to the follow listener, whose tags still hold
                    // the previous value.
                    communityResponse.setIsFollowing(!isFollowing);
                    notifyItemChanged(position);
                    mFollowClickListener.onClick(v);
                }
            });
            communityHolder.folowingIndicator.setVisibility(View.VISIBLE);
            Drawable followingDrawable = context.getResources().getDrawable(R.drawable.ic_community_follow);
            // Following shows the unfollow icon and "following" text in the negative color; not
            // following shows the follow icon and "follow" text in the positive color.
            if (isFollowing) {
                followingDrawable = context.getResources().getDrawable(R.drawable.ic_community_unfollow);
                communityHolder.followingTxt.setText(this.context.getString(R.string.desk_library_following));
                communityHolder.followingTxt.setTextColor(negativeColor);
            } else {
                communityHolder.followingTxt.setText(this.context.getString(R.string.desk_library_follow));
                communityHolder.followingTxt.setTextColor(positiveColor);
            }
            communityHolder.followingImg.setImageDrawable(followingDrawable);
            if (isFollowing) {
                communityHolder.followingImg.setColorFilter(negativeColor);
            } else {
                communityHolder.followingImg.setColorFilter(positiveColor);
            }
        }

        String url = communityResponse.getPhotoUrl();
        String fullTitle = communityResponse.getName();
        if(url != null && !url.equals(""))
        {
            // The portal key is added as a query parameter and the picture is cropped to a circle;
            // the callback receives the category id so a stale result can be discarded.
            DeskPicassoUtil.getInstance(this.context).getPicassoBuilder().load(url + "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform())
                    .into(communityHolder.image, new DeskPicassoImageCallback(communityHolder,fullTitle,communityResponse.getId()));
            communityHolder.image.setVisibility(View.VISIBLE);
            communityHolder.logo.setVisibility(View.GONE);
        }
        else if( fullTitle != null && !fullTitle.equals("")) {
            // With no photo URL, the name is passed to showLogoText together with both views, so
            // the logo can be drawn from the title instead.
            DeskUtil.showLogoText(fullTitle, communityHolder.image, communityHolder.logo);
        }

        // Tags are set only when a listener exists, giving it the id, name, post count, forum
        // count and locked flag without having to look up the list.
        if (mOnCategoryClickListener != null) {
            communityHolder.itemView.setTag(R.id.community_category_id, communityResponse.getId());
            communityHolder.itemView.setTag(R.id.community_category_name, communityResponse.getName());
            communityHolder.itemView.setTag(R.id.community_post_count, communityResponse.getPostCount());
            communityHolder.itemView.setTag(R.id.community_category_child_count, communityResponse.getForumCount());
            communityHolder.itemView.setTag(R.id.community_is_locked, communityResponse.isLocked());
            communityHolder.itemView.setOnClickListener(mOnCategoryClickListener);
        }
    }

    /**
     * For request code 1 with RESULT_OK, the "position" extra picks the category whose post count
     * goes up by one; for example, position 2 with 5 posts becomes 6. A missing extra yields -1
     * and changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            int position = data.getIntExtra("position",-1);
            if(position != -1) {
                communities.get(position).setPostCount(communities.get(position).getPostCount()+1);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (communities != null) {
            // extra row after the last community when a FAB is shown
            if (position == communities.size() && hasFab()) {
                // View type 103 marks the extra row after the last category, which appears only
                // when hasFab() is true; every other position uses the base class's type.
                return 103;
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One more than the number of categories when hasFab() is true, matching the extra row
        // returned by getItemViewType.
        return communities.size() + (hasFab() ? 1 : 0);
    }

    public void setOnCategoryClickListener(View.OnClickListener listener) {
        this.mOnCategoryClickListener = listener;
    }

    public void setFollowClickListener(View.OnClickListener listener) {
        this.mFollowClickListener = listener;
    }

    /**
     * Flips the follow flag at the given position again, undoing the toggle made by the follow
     * click, and rebinds that row.
     */
    public void revertFollowing(int position) {
        if(this.communities !=null && this.communities.get(position) != null) {
            DeskCommunityResponse communityResponse = this.communities.get(position);
            communityResponse.setIsFollowing(!communityResponse.getIsFollowing());
            notifyItemChanged(position);
        }
    }

    /**
     * Caches the row's views, and also keeps the category id of the row that is currently bound.
     */
    class CommunityHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView description;
        private TextView posts;
        private TextView forums;
        private View folowingIndicator;
        private TextView followingTxt;
        public ImageView followingImg;
        private TextView replies;
        private View repliesCircle;
        private View circle;
        public ImageView image;
        private TextView logo;
        private long categoryId;

        public CommunityHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.desk_community_category_holder_name);
            description = (TextView) itemView.findViewById(R.id.desk_community_category_holder_description);
            posts = (TextView) itemView.findViewById(R.id.desk_community_category_holder_Posts);
            forums = (TextView) itemView.findViewById(R.id.desk_community_category_holder_forums);
            image = (ImageView) itemView.findViewById(R.id.desk_community_category_holder_image);
            logo = (TextView) itemView.findViewById(R.id.desk_community_category_holder_logo);
            circle = itemView.findViewById(R.id.imageView3);
            folowingIndicator = itemView.findViewById(R.id.following_indicator);
            followingTxt = itemView.findViewById(R.id.following_txt);
            followingImg = itemView.findViewById(R.id.following_img);
            replies = (TextView) itemView.findViewById(R.id.desk_community_category_holder_replies);
            repliesCircle = (ImageView) itemView.findViewById(R.id.imageView2);
        }
    }

    /**
     * Receives the outcome of one Picasso load and checks the holder's current categoryId against
     * the id captured at request time before touching the views.
     */
    class DeskPicassoImageCallback implements Callback {
        CommunityHolder holder;
        String title;
        long categoryId;

        DeskPicassoImageCallback(CommunityHolder communityHolder, String fullTitle,long categoryId) {
            this.holder = communityHolder;
            this.title = fullTitle;
            this.categoryId = categoryId;
        }

        @Override
        public void onSuccess() {
            // If the holder has been rebound to another category since the request, the image just
            // loaded belongs to the old row, so it is cleared.
            if(holder.categoryId != categoryId){
                holder.image.setImageDrawable(null);
            }
        }

        @Override
        public void onError() {
            // Shows the text logo only if the holder still shows the same category and the title
            // is not empty; otherwise a failure for an old row is ignored.
            if(holder.categoryId == categoryId && !TextUtils.isEmpty(title)) {
                DeskUtil.showLogoText(title, holder.image, holder.logo);
            }
        }
    }
}
