/*
 * Turns a list of community forum topics into RecyclerView rows, on top of a load-more adapter
 * whose isLoading and hasFab flags add up to two extra positions after the topics. Topics arrive
 * through setForumResponseList, which replaces the whole list and picks between a range insert and
 * a full redraw, or through onActivityResult, which inserts or replaces one topic parsed from a
 * JSON extra. Each bound row shows the subject, comment count, time since the latest comment,
 * creator name, an avatar image or text logo, and a type icon. Its tags carry the topic id, lock
 * flag and topic JSON for the click listener. The holder's topicId lets the asynchronous image
 * callback tell whether the row still shows the topic the image was loaded for.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeskCommunityTopicsAdapter extends DeskLoadmoreAdapter {

    /**
     * View type of topic rows, the only type this adapter inflates and binds.
     */
    private static final int COMMUNITY_TYPE = 0;
    /**
     * Backing list owned by the adapter; setForumResponseList copies into it rather than keeping
     * the caller's list.
     */
    List<DeskForumResponse> forumResponseList = new ArrayList<>();
    final String title;
    final Context context;
    private final int postCount;
    HashMap<String, String> colorMap;
    /**
     * Attached to a row only when the row is bound, so rows bound before the listener is set get
     * no click handling until rebound.
     */
    private View.OnClickListener mOnTopicsClickListener;
    /**
     * Copied into each row's tag at bind time, so a change reaches only rows bound afterwards.
     */
    private boolean isLocked;
    private DeskUtil deskUtil;
    /**
     * Shared Gson used to serialise each bound topic into its row tag.
     */
    private Gson gson;


    public DeskCommunityTopicsAdapter(RecyclerView recyclerView, DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener, Context context, String title, HashMap<String, String> colorMap, int postCount) {
        super(recyclerView, onLoadMoreListener);
        this.context = context;
        this.title = title;
        this.colorMap = colorMap;
        this.postCount = postCount;
        deskUtil = DeskUtil.getInstance(context);
        gson = new Gson();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the topics are extra rows. With 10 topics and loading on, 0-9 are topics,
        // 10 gives 102 and 11 gives 103. With loading off, 10 gives 103.
        if (position == forumResponseList.size() + 1 || (!isLoading() && position == forumResponseList.size())) {
            return 103;
        } else if (position == forumResponseList.size()) {
            return 102;
        }
        return COMMUNITY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case COMMUNITY_TYPE:
                View communityTopicsView = inflater.inflate(R.layout.desk_community_topics_holder, parent, false);
                return new CommunityTopicsHolder(communityTopicsView);
        }
        // Types 102 and 103 are not built here, so this returns null for them.
        return null;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's own view type keeps the cast to CommunityTopicsHolder
        // limited to topic rows.
        switch (holder.getItemViewType()) {
            case COMMUNITY_TYPE:
                configureCommunityTopicsHolder((CommunityTopicsHolder) holder, position);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK changes the list; any other result is ignored. The
        // data intent must then be non-null.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Gson gson = new Gson();
                boolean isEdited = data.getBooleanExtra("isEdited", false);
                // A missing position extra inserts at the top, or replaces the top topic when edited.
                // A position outside the list makes add or set throw.
                int position = data.getIntExtra("position", 0);
                // The "topic" extra is expected to hold a DeskForumResponse serialised as JSON,
                // the same form used in the row tags.
                DeskForumResponse response = gson.fromJson(data.getStringExtra("topic"), DeskForumResponse.class);
                if (isEdited) {
                    forumResponseList.set(position, response);
                } else {
                    forumResponseList.add(position, response);
                }
                // A full redraw covers both the insert and the replace case.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Expects the topic to have a creator, whose name serves both as the displayed name and as the
     * fallback logo text.
     */
    private void configureCommunityTopicsHolder(CommunityTopicsHolder holder, int position) {
        DeskForumResponse forumResponse = forumResponseList.get(position);
        String creatorName = forumResponse.getCreator().getName();
        TypedValue typedValue = new TypedValue();

        // The subject may contain HTML markup, which is rendered instead of shown raw.
        holder.topic.setText(Html.fromHtml(forumResponse.getSubject()));
        holder.commentCount.setText(String.valueOf(forumResponse.getCommentCount()));
        if(forumResponse.getLatestCommentTime()!=null) {
            // The raw latest-comment time is first converted by getDisplayTime, then turned into
            // elapsed-time text relative to now.
            Long time = deskUtil.getDisplayTime(forumResponse.getLatestCommentTime());
            holder.updateDate.setText(deskUtil.calculateTimeElapsed(context, time, false));
        }
        holder.name.setText(creatorName);
        String profileUrl = forumResponse.getCreator().getPhotoUrl();
        String creatorLogo = forumResponse.getCreator().getName();
        // Set before the image load starts so the callback can detect that this holder was rebound
        // to another topic meanwhile.
        holder.topicId = forumResponse.getId();
        if (profileUrl != null && !(profileUrl.equals(""))) {
            // The photo URL gets a portalId query parameter from the desk key and is cropped to a
            // circle. The callback receives the creator name and topic id to judge the result.
            DeskPicassoUtil.getInstance(context).getPicassoBuilder().load(profileUrl + "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform())
                    .into(holder.profileImage, new DeskPicassoImageCallback(holder, creatorLogo, forumResponse.getId()));

            holder.profileImage.setVisibility(View.VISIBLE);
            holder.logo.setVisibility(View.GONE);
        } else if (creatorLogo != null && !creatorLogo.equals("")) {
            DeskUtil.showLogoText(creatorLogo, holder.profileImage, holder.logo);

        }
        holder.topicsType.setVisibility(View.VISIBLE);
        // Types are matched as exact uppercase strings, so a null or unknown type hides the icon.
        if ("ANNOUNCEMENT".equals(forumResponse.getType())) {
            holder.topicsType.setImageResource(R.drawable.desk_symbol_announcement);
        } else if ("QUESTION".equals(forumResponse.getType())) {
            holder.topicsType.setImageResource(R.drawable.desk_sumbol_question_mark);
        } else if ("IDEA".equals(forumResponse.getType())) {

            holder.topicsType.setImageResource(R.drawable.desk_symbol_idea);
        } else if ("PROBLEM".equals(forumResponse.getType())) {

            holder.topicsType.setImageResource(R.drawable.desk_symbol_problem);
        } else {
            holder.topicsType.setVisibility(View.GONE);
        }

        if (mOnTopicsClickListener != null) {
            // The listener reads the topic id, lock state and full topic JSON from these tags
            // rather than from the adapter's list.
            holder.itemView.setTag(R.id.community_topic_id, forumResponse.getId());
            holder.itemView.setTag(R.id.community_is_locked, isLocked);
            holder.itemView.setTag(R.id.community_topic_data, gson.toJson(forumResponse));
            holder.itemView.setOnClickListener(mOnTopicsClickListener);
        }
    }

    public void setForumResponseList(List<DeskForumResponse> forumResponseList, boolean forceRefresh) {
        int prev = this.forumResponseList.size();
        this.forumResponseList.clear();
        this.forumResponseList.addAll(forumResponseList);
        // A longer list with earlier content and no forced refresh is treated as load-more. The
        // new rows are signalled at the old end: going from 20 to 40 items inserts 20 at position 20.
        // An empty start, a shrink, an equal size or forceRefresh redraws everything.
        if ((prev > 0) && (prev < forumResponseList.size()) && !forceRefresh) { //loadmore
            // Only the appended rows are announced, so existing rows keep their positions and are
            // not rebound.
            notifyItemRangeInserted(prev, forumResponseList.size() - prev);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Counts topics only, without the loading and fab positions that getItemCount adds.
     */
    public int getSize() {
        return forumResponseList.size();
    }

    @Override
    public int getItemCount() {
        // For example, 10 topics with loading and fab both on gives 12 positions.
        return forumResponseList.size() + (isLoading() ? 1 : 0) + (hasFab() ? 1 : 0);
    }

    public void setOnCommunityTopicsClickListener(View.OnClickListener mCardViewClickListener) {
        this.mOnTopicsClickListener = mCardViewClickListener;
    }

    public void clearData() {
        // Does not notify the RecyclerView; rows already on screen stay until a later notify call.
        forumResponseList.clear();
    }

    //Get the statusName and return it's corresponding string from strings.xml
// If not exists return statusName as such
    private String getStringResourceByName(String statusName) {
        String packageName = context.getPackageName();
        int resId = context.getResources()
                .getIdentifier(
                        "desk.library.community_topics_status_" + statusName, "string", packageName);
        if (resId == 0) {
            return statusName;
        } else {
            return context.getString(resId);
        }

    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Guards against recycled holders: a holder may be rebound to another topic before its image
     * request completes.
     */
    class DeskPicassoImageCallback implements Callback {
        CommunityTopicsHolder holder;
        long topicId;
        String title;

        DeskPicassoImageCallback(CommunityTopicsHolder holder, String title, long topicId) {
            this.holder = holder;
            this.title = title;
            this.topicId = topicId;
        }

        @Override
        public void onSuccess() {
            // If the holder was bound to topic 5 and rebound to topic 9 before the load finished,
            // 9 differs from 5 and the late image is cleared.
            if (holder.topicId != topicId) {
                holder.profileImage.setImageDrawable(null);
            }
        }

        @Override
        public void onError() {
            // A failed load falls back to the text logo only while the holder still shows the
            // topic it was requested for and the creator name is non-empty.
            if (holder.topicId == topicId) {
                if (!TextUtils.isEmpty(title)) {
                    DeskUtil.showLogoText(title, holder.profileImage, holder.logo);
                }
            }
        }
    }

    public class CommunityTopicsHolder extends RecyclerView.ViewHolder {
        TextView topic, name, commentCount, updateDate;
        ImageView profileImage, topicsType, firstDot, secoundDot;
        TextView logo;
        /**
         * Written on each bind and compared by DeskPicassoImageCallback against the topic id it
         * was created with.
         */
        long topicId;


        public CommunityTopicsHolder(View view) {
            super(view);
            topic = (TextView) view.findViewById(R.id.desk_community_topic);
            name = (TextView) view.findViewById(R.id.desk_community_topic_riser_name);
            commentCount = (TextView) view.findViewById(R.id.desk_community_topics_comment_count);
            updateDate = (TextView) view.findViewById(R.id.desk_community_topics_update_date);
            profileImage = (ImageView) view.findViewById(R.id.desk_community_topics_person_image);
            topicsType = (ImageView) view.findViewById(R.id.desk_community_topics_level);
            // The type icon's background is tinted with the themed deskLayoutColor. Shape,
            // gradient and colour drawables are handled, and any other kind keeps its own colour.
            Drawable background = context.getResources().getDrawable(R.drawable.desk_topics_type_background);
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
            }

            topicsType.setBackground(background);
            logo = (TextView) view.findViewById(R.id.desk_community_topics_person_logo);

            firstDot = (ImageView) view.findViewById(R.id.desk_community_topics_dots1);
            secoundDot = (ImageView) view.findViewById(R.id.desk_community_topics_dots);
        }
    }
}
