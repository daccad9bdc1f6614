/*
 * Shows one community topic and its comments in a RecyclerView: row 0 is the topic itself, row 1
 * is a comments title once comments exist, then one row per comment, then an optional loading row
 * (view type 102) and a final bottom row (view type 103). The base adapter calls
 * onCreateNormalItemViewHolder and onBindNormalItemView, and those route each position through
 * getItemViewType to bindTopicDetails or the comment binding. forumData, commentsList and isLocked
 * are shared by all rows and are replaced through setForumData, setCommentsList and
 * onActivityResult, which then notify the matching rows. setTopicWebInterface has to be called
 * before the topic row is first created, because the interface is attached only when that holder
 * is built.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.customview.CommentsTextView;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for a topic detail screen; positions are offset by the topic and title rows, so comment
 * index = adapter position - 2 whenever the topic is present.
 */
public class DeskCommunityTopicsCommentAdapter extends DeskCommunityBaseAdapter {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Owned copy of the comments; the constructor and setCommentsList copy the caller's list into
     * a new list instead of keeping a reference to it.
     */
    List<DeskForumCommentResponse> commentsList = new ArrayList<DeskForumCommentResponse>();
    private DeskForumResponse forumData;
    HashMap<String,String> colorMap;
    private View.OnClickListener mActionClickListener;
    View.OnClickListener mAttachClickListener;
    /**
     * Given to the topic web view only when the topic holder is created, so later calls to
     * setTopicWebInterface do not reach a holder that already exists.
     */
    private DeskRigidWebView.DeskWebInterface topicDetailsInterface;
    private final static int COMMENT_TYPE = 0;
    private final static int TOPIC_DETAILS = 2;
    private DeskCommunityContract.commentContract mContract;
    /**
     * Last topic holder bound, updated on each bindTopicDetails call.
     */
    private TopicDetailsHolder detailsHolder;
    private DeskUtil deskUtil;
    private DeskFileHandler fileHandler;
    private boolean isCategoryFollowing = false;
    long mTopicId;
    /**
     * When true, the edit/delete button on the topic stays hidden even for the topic's creator.
     */
    private boolean isLocked = false;
    private final static int COMMENT_HEADER = 3;

        /**
         * A null comments list leaves the adapter with an empty list, so getItemCount still works
         * before the first load.
         */
        public DeskCommunityTopicsCommentAdapter(@NonNull RecyclerView rv, @Nullable DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener, DeskForumResponse mForumResp, List<DeskForumCommentResponse> commentsList, Context context, HashMap<String,String> familiarUserColor, View.OnClickListener attachListener, long topicId, DeskCommunityContract.commentContract presenter,boolean isLocked) {
        super(context,rv, onLoadMoreListener);
        this.context = context;
        this.mContract = presenter;
        layoutInflater = LayoutInflater.from(context);
        colorMap = familiarUserColor;
        mAttachClickListener = attachListener;
        mTopicId = topicId;
        if (commentsList != null) {
            this.commentsList.addAll(commentsList) ;
        }
        forumData = mForumResp;
        deskUtil = DeskUtil.getInstance(context);
        fileHandler = DeskFileHandler.getInstance(context);
        this.isLocked = isLocked;
    }

    /**
     * Builds the topic, title or comment holder from the view type; types 102 and 103 are not
     * handled here and would fall through to a comment holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TOPIC_DETAILS) {
            TopicDetailsHolder detailsHolder = new TopicDetailsHolder(layoutInflater.inflate(R.layout.layout_comments_header, parent, false));
            // Wiring happens once per holder, so the interface must already be set through
            // setTopicWebInterface.
            detailsHolder.webView.setWebViewInterface(topicDetailsInterface);
            return  detailsHolder;
        } else if (viewType == COMMENT_HEADER) {
            return new CommentsHeaderHolder(layoutInflater.inflate(R.layout.layout_comments_title, parent, false));
        }
        View view = layoutInflater.inflate(R.layout.desk_community_topics_comments_holder, parent, false);
        return new CommunityTopicsCommentHolder(view);
    }


        /**
         * Views of the topic row: subject, creator, status, type icon, HTML body and attachment
         * list.
         */
        static class TopicDetailsHolder extends RecyclerView.ViewHolder {
            TextView creatorName, updateDays, status, topics, creatorLogo;
            LinearLayout attachmentsContainer;
            DeskRigidWebView webView;
            ImageView mTopicsType, creatorImage, moreActionBtn;

            TopicDetailsHolder(View view) {
                super(view);
                attachmentsContainer = view.findViewById(R.id.desk_forum_attachments);
                creatorName = view.findViewById(R.id.desk_community_tpoics_owner_name);
                updateDays = view.findViewById(R.id.desk_community_tpoics_update_days);
                status = view.findViewById(R.id.desk_community_tpoics_view_page_status);
                topics = view.findViewById(R.id.desk_community_topics);
                creatorLogo = view.findViewById(R.id.desk_community_topics_creator_logo);
                mTopicsType = view.findViewById(R.id.desk_community_topics_level);
                webView = view.findViewById(R.id.topicsSummary);
                creatorImage = view.findViewById(R.id.desk_community_topics_creator_image);
                moreActionBtn = itemView.findViewById(R.id.more_action);

            }
        }


        /**
         * Inner rather than static because the constructor reads the adapter's context to resolve
         * the theme colour.
         */
        public class CommunityTopicsCommentHolder extends RecyclerView.ViewHolder {
            TextView creatorName, updateDays, creatorlogo;
            DeskRigidWebView comments;
            ImageView creatorImage;
            LinearLayout attachmentsContainer;
            long commentId;
            View attachmentsContainerParent;
            CommentsTextView commentsDescription;
            View commentsDescriptionLayout;
            View commentsShowMore;

            public CommunityTopicsCommentHolder(View view) {
                super(view);
                creatorName = view.findViewById(R.id.desk_community_topics_comments_riser_name);
                updateDays = view.findViewById(R.id.desk_community_topics_comments_rise_time);
                comments = view.findViewById(R.id.desk_community_topics_comments);
                creatorlogo = view.findViewById(R.id.desk_community_topics_comment_creator_logo);
                creatorImage = view.findViewById(R.id.desk_community_topics_comments_creator_image);
                attachmentsContainer = view.findViewById(R.id.desk_forum_comment_attachments);
                attachmentsContainerParent = view.findViewById(R.id.desk_forum_comment_attachments_container);
                // Reads deskLayoutColor from the current theme, falls back to the light background
                // colour, recycles the TypedArray, and tints the row background; that background
                // must be a GradientDrawable or the cast below throws.
                int[] attrs = new int[]{
                        R.attr.deskLayoutColor};
                TypedArray ta = context.obtainStyledAttributes(attrs);
                int colorInt = ta.getColor(0, context.getResources().getColor(R.color.desk_light_theme_background));
                ta.recycle();
                ((GradientDrawable) view.getBackground()).setColor(colorInt);
                commentsDescription = view.findViewById(R.id.comments_description);
                commentsDescriptionLayout = view.findViewById(R.id.description_layout);
                commentsShowMore = view.findViewById(R.id.show_more);
            }
        }

        /**
         * Holds the static comments title row; nothing is bound into it.
         */
        static class CommentsHeaderHolder extends  RecyclerView.ViewHolder {
            CommentsHeaderHolder(View view) {
                super(view);
            }
        }

    /**
     * Handles the result of request code 1 with RESULT_OK, where the extras carry the comment as
     * JSON, the adapter position and whether it was edited or newly added.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Gson gson = new Gson();
                boolean isEdited = data.getBooleanExtra("isEdited", false);
                // Position defaults to 2, the first comment row, which maps to comment index 0 in
                // the edited branch.
                int position = data.getIntExtra("position",2);
                DeskForumCommentResponse editedComment = gson.fromJson(data.getStringExtra("comment"), DeskForumCommentResponse.class);
                if (isEdited) {
                    // Example: an edit from adapter position 4 updates comment index 2; only
                    // content and attachments are copied, and the rest of the stored comment stays
                    // as it was.
                    DeskForumCommentResponse resp = commentsList.get(position-2);
                    resp.setContent(editedComment.getContent());
                    resp.setAttachments(editedComment.getAttachments());
                    notifyItemChanged(position);
                } else {
                    // A new comment is inserted at the list index given by position, and row 2
                    // (TOPIC_DETAILS), the first comment row after topic and title, is what gets
                    // reported as inserted.
                    commentsList.add(position, editedComment);
                    notifyItemInserted(TOPIC_DETAILS);
                }
            }
        }
    }

    /**
     * Topic and title rows are handled first; every other row that reaches this point is bound as
     * a comment.
     */
    @Override
    public void onBindNormalItemView(@NonNull RecyclerView.ViewHolder holder, int position2) {
        if(getItemViewType(position2) == TOPIC_DETAILS) {
            bindTopicDetails((TopicDetailsHolder)holder);
            return;
        } else if (getItemViewType(position2) == COMMENT_HEADER) {
            return;
        }
        // Subtracts the topic row and the title row to turn the adapter position into a comment
        // index, so adapter position 2 becomes comment 0.
        if(forumData != null) {
            position2 -= 2;
        }
            CommunityTopicsCommentHolder commenterViewHolder = (CommunityTopicsCommentHolder) holder;
            DeskForumCommentResponse commentData = commentsList.get(position2);
            TypedValue typedValue = new TypedValue();
            String profileUrl = commentData.getCreator().getPhotoUrl();
            String fullName =  commentData.getCreator().getName();


            // Recording the comment id lets DeskPicassoImageCallback tell whether this holder was
            // reused for another comment before the image load finished.
            commenterViewHolder.commentId = commentData.getId();

            commenterViewHolder.creatorName.setText(fullName);
            // Photo URLs get the portal key added as a query parameter; with no photo but a name,
            // DeskUtil.showLogoText draws a text logo from the name instead.
            if (profileUrl != null && !profileUrl.equals("")) {
                DeskPicassoUtil.getInstance(context).getPicassoBuilder().load(profileUrl+ "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform()).into(commenterViewHolder.creatorImage,new DeskPicassoImageCallback(commenterViewHolder,fullName,commentData.getId()));
                commenterViewHolder.creatorImage.setVisibility(View.VISIBLE);
                commenterViewHolder.creatorlogo.setVisibility(View.GONE);
            } else if (fullName != null && !fullName.equals("")) {
                DeskUtil.showLogoText(fullName,commenterViewHolder.creatorImage,commenterViewHolder.creatorlogo);
            }
            Long timeElapsed = deskUtil.getDisplayTime(commentData.getCreatedTime());
            commenterViewHolder.updateDays.setText(deskUtil.calculateTimeElapsed(context, timeElapsed, false));
            // From Lollipop upward the HTML comment goes into the web view with the discussions
            // base URL; older versions show it as Spanned text in a TextView with a show-more
            // fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                commenterViewHolder.comments.setContent(commentData.getContent(), true, "https://zohodiscussions.com/");
            } else {
                checkEnableShowMore(commenterViewHolder, commentData.getContent());
                commenterViewHolder.commentsDescription.setText(Html.fromHtml(commentData.getContent()));
            }
            // Clearing and hiding first stops attachment rows from a recycled comment staying
            // visible under this one.
            commenterViewHolder.attachmentsContainer.removeAllViews();
            commenterViewHolder.attachmentsContainerParent.setVisibility(View.GONE);
            // Each attachment row carries the topic id, comment id, its index and the whole
            // attachment list as tags; a comment with two files gives rows tagged index 0 and 1
            // that share the same list.
            if (commentData.getAttachments().size() > 0) {
                commenterViewHolder.attachmentsContainerParent.setVisibility(View.VISIBLE);
                for (int i =0; i < commentData.getAttachments().size(); i++) {
                    DeskAttachmentResponse attachData = commentData.getAttachments().get(i);
                    View deskAttachView = layoutInflater.inflate(R.layout.layout_desk_attachment_row,commenterViewHolder.attachmentsContainer,false);
                    commenterViewHolder.attachmentsContainer.addView(deskAttachView);
                    deskAttachView.setTag(R.id.forum_id,mTopicId);
                    deskAttachView.setTag(R.id.comment_id,commentData.getId());
                    deskAttachView.setTag(R.id.desk_attach_pos,i);
                    deskAttachView.setTag(commentData.getAttachments());
                    TextView fileName = deskAttachView.findViewById(R.id.tvAttachmentName);
                    ImageView type = deskAttachView.findViewById(R.id.attachment_image_type);
                    TextView fileSize = deskAttachView.findViewById(R.id.tvAttachmentSize);
                    type.setImageResource(DeskUtil.getAttachmentResource(attachData.getName()));
                    fileName.setText(attachData.getName());
                    fileSize.setText(DeskUtil.readableFileSize(attachData.getSize()));
                    deskAttachView.setOnClickListener(mAttachClickListener);
                }
            }


    }

    /**
     * Count = comments + loading row + title row (only if comments exist) + topic row (only if
     * forumData is set) + 1 bottom row; for example 3 comments with a topic, not loading, gives
     * 3+0+1+1+1 = 6.
     */
    @Override
    public int getItemCount() {
            int footerView = (isLoading() ? 1 : 0) ;
            int extraItem = (commentsList.size() > 0 ? 1 : 0);
            int extraItem2 = (forumData !=null ? 1 : 0);
            int bottomItem = 1;
            return commentsList.size() + footerView + extraItem + extraItem2 + bottomItem;
    }

    /**
     * Checks run in order, and the first match wins: position 0 is always the topic, the last
     * position is always the bottom row (103), so it takes priority over the loading check.
     */
    @Override
    public int getItemViewType(int position) {
            if (position == 0) {
                return TOPIC_DETAILS;
            } else if (position == getItemCount() - 1) {
                return 103;
            } else if (commentsList.size() > 0 && position == 1) {
                return COMMENT_HEADER;
            } else if (commentsList.isEmpty() && isLoading() && position == 1) {
                return 102;
            } else if (position == commentsList.size() + 1 + (commentsList.size() > 0 ? 1 :0 )) { //extra for comment header
                return 102;
            }
            return COMMENT_TYPE;
    }

    /**
     * Replaces every comment and picks the narrowest notification it can; list must be non-null
     * because it is read and copied before any null check.
     */
    public void setCommentsList(List<DeskForumCommentResponse> list, boolean markAsSolved) {
        int lastSize = commentsList.size();
        this.commentsList = new ArrayList<>(list);
        // Keeps every row in the view cache so web-view-based rows are not rebound while
        // scrolling.
        mRecyclerView.setItemViewCacheSize(getItemCount());
        // First comments arriving means the title row appears at position 1; markAsSolved reports
        // row 2; growth from 3 to 5 comments reports an insert at 3 + 2 = 5; any other change
        // refreshes the whole list.
        if (lastSize == 0 && list.size() > 0) {
            notifyItemInserted(1);
        } else if (markAsSolved) {
            notifyItemInserted(TOPIC_DETAILS);
        } else if ((list != null && lastSize < list.size())) {
            notifyItemInserted(lastSize + 2); //topic and header
        } else {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Comment count only, without the topic, title, loading and bottom rows.
     */
    public int getSize() {
            return commentsList.size();
    }

    /**
     * Fills the topic row from forumData; with no forumData the holder is only remembered and left
     * blank.
     */
    private void bindTopicDetails(TopicDetailsHolder viewHolder) {
            detailsHolder = viewHolder;
            if (forumData == null) {
                return;
            }
            boolean loadImage = true;
            if (forumData.getAttachments() != null && forumData.getAttachments().size() != 0) {
                viewHolder.attachmentsContainer.setVisibility(View.VISIBLE);
                // The first two children (main attachments header and divider) come from the
                // layout and are kept, while the attachment rows from earlier binds are dropped
                // before new ones are added.
                View attachmentsMainLayout = viewHolder.attachmentsContainer.getChildAt(0);
                View attachmentsMainLayoutDivider = viewHolder.attachmentsContainer.getChildAt(1);
                viewHolder.attachmentsContainer.removeAllViews();
                viewHolder.attachmentsContainer.addView(attachmentsMainLayout);
                viewHolder.attachmentsContainer.addView(attachmentsMainLayoutDivider);
                for (int i =0; i < forumData.getAttachments().size(); i++) {
                    DeskAttachmentResponse attachData = forumData.getAttachments().get(i);
                    View deskAttachView = layoutInflater.inflate(R.layout.layout_desk_attachment_row, viewHolder.attachmentsContainer, false);
                    viewHolder.attachmentsContainer.addView(deskAttachView);
                    // Topic attachment rows carry the topic id, index and list, but no comment id,
                    // which tells them apart from comment attachments.
                    deskAttachView.setTag(R.id.forum_id, forumData.getId());
                    deskAttachView.setTag(R.id.desk_attach_pos, i);
                    deskAttachView.setTag(R.id.desk_attach_pos, i);
                    deskAttachView.setTag(forumData.getAttachments());
                    TextView fileName = deskAttachView.findViewById(R.id.tvAttachmentName);
                    ImageView type = deskAttachView.findViewById(R.id.attachment_image_type);
                    TextView fileSize = deskAttachView.findViewById(R.id.tvAttachmentSize);
                    type.setImageResource(DeskUtil.getAttachmentResource(attachData.getName()));
                    fileName.setText(attachData.getName());
                    fileSize.setText(DeskUtil.readableFileSize(attachData.getSize()));
                    deskAttachView.setOnClickListener(mAttachClickListener);
                }
            } else {
                viewHolder.attachmentsContainer.setVisibility(View.GONE);
            }


            String categoryTopicsType = this.forumData.getType();
             /*
        Topic types with their own symbol:
        1.Announcement
        2.Question
        3.Idea
        4.Problem
         */
            viewHolder.mTopicsType.setVisibility(View.VISIBLE);
            if ("ANNOUNCEMENT".equals(categoryTopicsType)) {
                viewHolder.mTopicsType.setImageResource(R.drawable.desk_symbol_announcement);
            } else if ("QUESTION".equals(categoryTopicsType)) {
                viewHolder.mTopicsType.setImageResource(R.drawable.desk_sumbol_question_mark);
            } else if ("IDEA".equals(categoryTopicsType)) {
                viewHolder.mTopicsType.setImageResource(R.drawable.desk_symbol_idea);
            } else if ("PROBLEM".equals(categoryTopicsType)) {
                viewHolder.mTopicsType.setImageResource(R.drawable.desk_symbol_problem);
            } else {
                viewHolder.mTopicsType.setVisibility(View.GONE);
            }
            // The body and creator photo load only while content is not yet marked loaded; once
            // setContentLoaded has run, rebinding skips them and loadImage turns false.
            if (!forumData.isContentLoaded() && forumData.getContent() != null) {
                viewHolder.webView.setContent(forumData.getContent(),true, "https://zohodiscussions.com/");
                viewHolder.creatorImage.setVisibility(View.GONE);
                viewHolder.creatorLogo.setVisibility(View.GONE);
                // Picasso loads the creator photo with the portal key query; if it fails, the text
                // logo from the creator name is shown instead.
                if (!TextUtils.isEmpty(forumData.getCreator().getPhotoUrl())) {
                    DeskPicassoUtil.getInstance(context).getPicassoBuilder().load(forumData.getCreator().getPhotoUrl()+ "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform()).into(viewHolder.creatorImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            if (forumData.getCreator() != null) {
                                DeskUtil.showLogoText(forumData.getCreator().getName(), viewHolder.creatorImage, viewHolder.creatorLogo);
                            }
                        }
                    });
                    viewHolder.creatorImage.setVisibility(View.VISIBLE);
                } else if (forumData.getCreator() != null) {
                    DeskUtil.showLogoText(forumData.getCreator().getName(), viewHolder.creatorImage, viewHolder.creatorLogo);
                }
            } else {
                // Reaching here means either the content was already loaded or there is no content
                // yet; in the second case the action button stays hidden.
                loadImage = false;
            }
            viewHolder.topics.setText(Html.fromHtml(forumData.getSubject()));
            viewHolder.creatorName.setText(forumData.getCreator().getName());
            Long timeElapsed = deskUtil.getDisplayTime(forumData.getCreatedTime());
            viewHolder.updateDays.setText(deskUtil.calculateTimeElapsed(context, timeElapsed, false));
            viewHolder.status.setVisibility(View.GONE);
            // NOSTATUS and null hide the status chip; any other status caps the creator name at
            // 100dp so both fit on one line.
            if (forumData.getStatus() != null && !forumData.getStatus().equals("NOSTATUS")) {
                viewHolder.creatorName.setMaxWidth(DeskUtil.dpToPx(context, 100));
                // Spaces become underscores to form a resource name, so "In Progress" is looked up
                // as the suffix "In_Progress".
                viewHolder.status.setText(getStringResourceByName(forumData.getStatus().replace(" ", "_")));
                viewHolder.status.setVisibility(View.VISIBLE);
            }
            // A new popup is built on each bind, and its actions read forumData when clicked, so
            // they use the topic set most recently.
            final PopupMenu popup = getMoreActionsMenu(viewHolder.moreActionBtn);
            viewHolder.moreActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.show();
                }
            });

            // Hidden by default; INVISIBLE keeps its space in the layout so the header does not
            // shift when it appears.
            viewHolder.moreActionBtn.setVisibility(View.INVISIBLE);
            // Shown only for a signed-in user who created the topic, when the topic is not locked,
            // and when the body loaded in this bind or was already marked loaded.
            if (ZohoDeskPortalSDK.getInstance((Application) context
                    .getApplicationContext()).isUserSignedIn() && forumData.getCreator() != null && forumData.getCreator().getId() == Long.valueOf(fileHandler.getCurrentUserID())) {
                if (!isLocked ) {
                    if (loadImage || forumData.isContentLoaded()) {
                        viewHolder.moreActionBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

    /**
     * Replaces the topic and lock state and rebinds only row 0.
     */
    public void setForumData(boolean isLocked, DeskForumResponse forumResponse) {
        this.isLocked  = isLocked;
        this.forumData = forumResponse;
        notifyItemChanged(0);
    }

    /**
     * Picasso callback for comment avatars that checks the holder still shows the same comment
     * before changing it, since holders are reused while scrolling.
     */
    class DeskPicassoImageCallback implements com.squareup.picasso.Callback {

        CommunityTopicsCommentHolder holder;
        String title;
        long commentId;

        DeskPicassoImageCallback(CommunityTopicsCommentHolder holder, String title,long commentId) {
            this.holder = holder;
            this.title = title;
            this.commentId = commentId;
        }

        /**
         * If the holder has moved on to another comment, the image that just arrived belongs to
         * the old one and is cleared.
         */
        @Override
        public void onSuccess() {
            if(holder.commentId!=commentId){
                holder.creatorImage.setImageDrawable(null);
            }
        }

        /**
         * Falls back to the text logo only when the holder still shows this comment and a name is
         * available.
         */
        @Override
        public void onError() {
            if(holder.commentId == commentId) {
                if (!TextUtils.isEmpty(title)) {
                    DeskUtil.showLogoText(title, holder.creatorImage, holder.creatorlogo);
                }
            }
        }
    }


    /**
     * Looks up a status string by resource name; getIdentifier returns 0 when nothing matches, and
     * the raw name is then returned as the label.
     */
    private String getStringResourceByName(String aString) {
            String packageName = context.getPackageName();
            int resId = context.getResources()
                    .getIdentifier("desk.library.community_topics_status_" + aString, "string", packageName);
            if (resId == 0) {
                return aString;
            }
            return context.getString(resId);
    }

    public void setCategoryFollowing(boolean categoryFollowing) {
            isCategoryFollowing = categoryFollowing;
    }

    /**
     * Builds the topic's edit/delete popup, with edit first and delete second, and passes the
     * chosen action to the contract presenter; each click returns true to mark it handled.
     */
    private PopupMenu getMoreActionsMenu(View anchor) {
            PopupMenu popup = new PopupMenu(context, anchor);
            popup.getMenu().add(Menu.FIRST, R.id.edit, 1, R.string.desk_library_thread_option_edit);
            popup.getMenu().add(Menu.FIRST, R.id.delete, 2, R.string.desk_library_thread_option_delete);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.delete) {
                        mContract.deleteTopic(forumData.getId());
                    } else if (id == R.id.edit) {
                        mContract.editTopic(forumData);
                    }
                    return true;
                }
            });
            return popup;
    }



    /**
     * Keeps mRecyclerView pointing at the attached list, which setCommentsList uses to size the
     * view cache.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            mRecyclerView = recyclerView;
    }

        /**
         * Used only before Lollipop: after the text view lays out, it checks whether the comment
         * is cut off and offers the full HTML in the web view.
         */
        private void checkEnableShowMore(CommunityTopicsCommentHolder holder, String comments) {
             holder.commentsDescription.setOnLayoutListener(new CommentsTextView.OnLayoutListener() {
                @Override
                public void onLayouted(TextView commentTxt) {
                    Layout layout = commentTxt.getLayout();
                    if(layout != null){
                        // getEllipsisCount(1) counts characters ellipsized on the second line, so
                        // a value above zero means the comment was truncated there.
                        int lines = layout.getEllipsisCount(1);
                        if(lines > 0){
                            // Tapping the truncated description swaps it for the web view and
                            // loads the full comment with the same base URL as the newer path.
                            holder.commentsDescriptionLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    holder.commentsDescriptionLayout.setVisibility(View.GONE);
                                    holder.comments.setVisibility(View.VISIBLE);
                                    holder.comments.setContent(comments,true, "https://zohodiscussions.com/");

                                }
                            });
                        }else{
                            // Nothing is cut off, so the show-more hint is hidden.
                            holder.commentsShowMore.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    /**
     * Must be called before the topic row is first created, since onCreateNormalItemViewHolder
     * reads it only then.
     */
    public void setTopicWebInterface(DeskRigidWebView.DeskWebInterface webviewInterface) {
        this.topicDetailsInterface = webviewInterface;
    }

    /**
     * Marks the topic body as loaded so later binds do not reload the web view or the creator
     * photo; it does nothing while forumData is null.
     */
    public void setContentLoaded() {
        if (forumData != null) {
            forumData.isContentLoaded(true);
        }
    }
}
