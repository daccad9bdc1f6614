/*
 * Shows one community topic and its comment thread in a RecyclerView, with a bottom bar for likes,
 * followers and comment count. The topic JSON from the arguments is bound to the adapter and
 * bottom bar at once. The adapter's first load-more callback then fetches the full topic details
 * through the view model, which arrive in setForumData. Later load-more callbacks page comments
 * from `from` in steps of COMMENTS_FETCH_LIMIT, and the results arrive in setComments. Like and
 * follow update the views and the cached details value before the server replies, and undo both on
 * failure. Adding or editing comments and editing the topic run in other activities whose results
 * return through onActivityResult; the view model is created in onActivityCreated, so it must
 * exist before any of these callbacks fire.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.activity.DeskCommunityTopicAddCommentActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsCommentAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityCategoryViewModel;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityTopicDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunityTopicDetailsArchFragment extends DeskBaseFragment implements DeskCommunityContract.commentContract {

    /**
     * Page size passed to getTopicComments; setComments also uses it to decide whether another
     * page may exist.
     */
    private static final int COMMENTS_FETCH_LIMIT = 15;
    private View mRootView;
    private RecyclerView mCommunityTopicCommentsRecyclerView;
    /**
     * Shared by the add-comment and edit-topic launches; onActivityResult never checks the request
     * code and tells the two apart by the "topic" extra.
     */
    private static final int REQ_CODE_ADD = 1;
    private int totalItemCount = 0;
    /**
     * Start index of the next comment page, starting at 1; setComments advances it by the number
     * of rows each delivery adds.
     */
    private int from = 1;
    private long subcategoryId = -1;
    /**
     * True until the first comment fetch, which is the only one that subscribes an observer; later
     * fetches just ask the view model for the next page.
     */
    private boolean isInit = true;
    /**
     * Set when the add-comment activity returns a new comment. While set, setComments keeps the
     * adapter's current load-more state, and the next load-more callback skips its fetch and
     * clears the flag.
     */
    private boolean isFromAddComment = false;
    private int firstVisiblePos = 0;
    /**
     * Becomes true when the user follows this topic's category or subcategory; bindBottomUI then
     * shows the follower count as plain text instead of a follow button.
     */
    private boolean isCategoryFollowing = false;
    /**
     * Set by getForumData, so the first load-more callback loads details and every later one pages
     * comments.
     */
    private boolean isDetailsFetched = false;
    private boolean isFromOrientationChange = false;
    private DeskRecyclerViewScrollListener mTopicDetailsScrollListener;
    private Activity mActivity;
    /**
     * Holds the topic-details LiveData. changeLikeProps and changeFollowProps patch its current
     * value in place, so the cached topic matches what the bottom bar shows.
     */
    private LiveData<DeskModelWrapper<DeskForumResponse>> mTopicDetails;
    private long mTopicId;
    private long categoryId;
    private boolean isLocked;
    private View mProgressBar;
    private ImageView likeImg;
    private TextView likeCount;
    private TextView followMsg;
    private TextView followersCount;
    private ImageView commentImg;
    private TextView commentsCount;
    private List<DeskForumCommentResponse> mCommentsList;
    private DeskForumResponse mForumData;
    private DeskCommunityTopicsCommentAdapter mCommunityTopicCommentsAdapter;
    private LinearLayoutManager mLayoutManager;
    private FloatingActionButton addComment;
    private View footerView;
    private DeskCommunityTopicDetailsViewModel mTopicDetailsViewModel;
    /**
     * Topic parsed from the "communityTopicData" argument with its content cleared; the adapter
     * and the first bindBottomUI use it before the full details load.
     */
    private DeskForumResponse topicData;
    /**
     * Set after the topic is edited or deleted and exposed through shouldNotifyList.
     */
    private boolean notifyList;
    private View followingIndicator;
    /**
     * Opens the add-comment screen with an empty comment of id 0, event type 0 and position 0;
     * commentClickListener does the same for the bottom-bar comment icon.
     */
    private View.OnClickListener addCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DeskForumCommentResponse addComment = new DeskForumCommentResponse();
            addComment.setId(0);
            addComment.setContent("");
            addComment(addComment, 0, 0);
        }
    };

    /**
     * Opens the attachment pager from the tags on the clicked view: the plain tag is the
     * attachment list, the forum and comment ids default to -1 when absent, and the
     * desk_attach_pos tag must be present.
     */
    private View.OnClickListener mAttachClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ArrayList attachments = (ArrayList) view.getTag();
            long forumId = view.getTag(R.id.forum_id) != null ? (long) view.getTag(R.id.forum_id) : -1;
            long commentId = view.getTag(R.id.comment_id) != null ? (long) view.getTag(R.id.comment_id) : -1;
            Intent i = new Intent(mActivity, DeskAttchmentsPagerActivity.class);
            i.putExtra("attachmentId1", forumId);
            i.putExtra("attachmentId2", commentId);
            // Type 3 marks a comment attachment and type 2 a topic attachment; a comment id of 42
            // gives 3, a missing comment tag gives -1 and so 2.
            i.putExtra("attachmentType", (commentId != -1) ? 3 : 2);
            i.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), attachments);
            i.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), (int) view.getTag(R.id.desk_attach_pos));
            mActivity.startActivity(i);
        }
    };

    /**
     * The adapter calls this when it needs more rows. The first call loads topic details; each
     * later call records the first visible row and fetches the next comment page, unless a comment
     * was just added.
     */
    private DeskLoadmoreAdapter.OnLoadMoreListener loadmoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (!isDetailsFetched) {
                getForumData();
            } else {
                firstVisiblePos = ((LinearLayoutManager) mCommunityTopicCommentsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (!isFromAddComment) {
                    triggerCommentsFetch();
                } else {
                    // The load-more callback that follows an added comment is consumed here
                    // without a fetch.
                    isFromAddComment = false;
                }
            }
        }
    };

    /**
     * Follow toggle that updates the UI first. With "12" shown and not following, it shows
     * "Following" and 13 at once; if the server reports an error or false, it restores "Follow",
     * 12 and the old tag.
     */
    private View.OnClickListener mFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long id = (long) v.getTag(R.id.community_topic_id);
            final boolean isFollowing = (boolean) v.getTag(R.id.community_follow);
            v.setTag(R.id.community_follow, !isFollowing);
            // The count is read back from the view; text that is not all digits counts as 0.
            int count = TextUtils.isDigitsOnly(followersCount.getText()) ? Integer.valueOf(followersCount.getText().toString()) : 0;
            final int existingCount = count;
            followMsg.setText((isFollowing) ? R.string.desk_library_follow : R.string.desk_library_following);
            followersCount.setText(String.valueOf((isFollowing) ? count - 1 : count + 1));
            changeFollowProps(!isFollowing, (isFollowing) ? count - 1 : count + 1);
            // isFollowing is the state before the click, so the view model is told what to undo;
            // each click observes a new LiveData returned by followTopic.
            mTopicDetailsViewModel.followTopic(id, isFollowing).observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                @Override
                public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                    if (booleanDeskModelWrapper.getErrorModel() != null || !booleanDeskModelWrapper.getData()) {
                        handleError(booleanDeskModelWrapper.getErrorModel(), true);
                        followMsg.setText((isFollowing) ? R.string.desk_library_following : R.string.desk_library_follow);
                        followersCount.setText(String.valueOf(existingCount));
                        v.setTag(R.id.community_follow, isFollowing);
                        changeFollowProps(isFollowing, existingCount);
                    }

                }
            });
        }

    };

    /**
     * Like is one-way: it marks the topic voted, adds one and removes both click listeners so the
     * same user cannot like twice. On failure it restores the icon, the count and both listeners;
     * the field is package-private so the nested observer can re-attach it.
     */
    View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long id = (long) v.getTag(R.id.community_topic_id);
            likeImg.setImageResource(R.drawable.desk_community_topic_like_icon);
            int count = TextUtils.isDigitsOnly(likeCount.getText()) ? Integer.valueOf(likeCount.getText().toString()) : 0;
            final int existingCount = count;
            likeCount.setText(String.valueOf(count + 1));
            likeImg.setOnClickListener(null);
            likeCount.setOnClickListener(null);
            changeLikeProps(true, count + 1);
            mTopicDetailsViewModel.voteTopic(id).observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                @Override
                public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                    if (booleanDeskModelWrapper.getErrorModel() != null || !booleanDeskModelWrapper.getData()) {
                        handleError(booleanDeskModelWrapper.getErrorModel(), true);
                        likeImg.setImageResource(R.drawable.desk_topics_like_icon);
                        likeCount.setText(String.valueOf(existingCount));
                        likeImg.setOnClickListener(likeClickListener);
                        likeCount.setOnClickListener(likeClickListener);
                        changeLikeProps(false, existingCount);
                    }
                }
            });
        }
    };

    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DeskForumCommentResponse addComment = new DeskForumCommentResponse();
            addComment.setId(0);
            addComment.setContent("");
            addComment(addComment, 0, 0);
        }
    };

    /**
     * JavaScript calls onContentLoaded on a non-UI thread, so the adapter update is posted to the
     * UI thread and skipped once the fragment has no activity.
     */
    private DeskRigidWebView.DeskWebInterface topicDetailsInterface = new DeskRigidWebView.DeskWebInterface() {
        @JavascriptInterface
        @Override
        public void onContentLoaded() {
            Runnable runnableCode = new Runnable() {
                @Override
                public void run() {
                    mCommunityTopicCommentsAdapter.setContentLoaded();
                    mCommunityTopicCommentsAdapter.setLoadMoreFinished();
                }
            };
            if (getActivity() != null) {
                getActivity().runOnUiThread(runnableCode);
            }
        }
    };

    /**
     * Receives topic details from getForumData. It records the scroll position only after details
     * have been shown once, and ignores null wrappers.
     */
    Observer<DeskModelWrapper<DeskForumResponse>> topicDetailsObserver = new Observer<DeskModelWrapper<DeskForumResponse>>() {
        @Override
        public void onChanged(DeskModelWrapper<DeskForumResponse> deskForumResponseDeskModelWrapper) {
            if (mForumData != null) {
                firstVisiblePos = ((LinearLayoutManager) mCommunityTopicCommentsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
            if (deskForumResponseDeskModelWrapper != null) {
                setForumData(deskForumResponseDeskModelWrapper);
            }
        }
    };

    /**
     * Packs the topic id, lock flag, category ids and the topic as a JSON string into the
     * arguments that onCreate reads back.
     */
    public static DeskCommunityTopicDetailsArchFragment newInstance(long topicId, boolean isLocked, long categoryId, long subcategoryId, String mCommunityTopicData) {
        DeskCommunityTopicDetailsArchFragment fragment = new DeskCommunityTopicDetailsArchFragment();
        Bundle args = new Bundle();
        args.putLong("communityTopicId", topicId);
        args.putBoolean("communityIsLocked", isLocked);
        args.putLong("communityCategoryId", categoryId);
        args.putLong("communitySubCategoryId", subcategoryId);
        args.putString("communityTopicData", mCommunityTopicData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the fragment is being recreated, such as after rotation.
        isFromOrientationChange = savedInstanceState != null;
        if (getArguments() != null) {
            mTopicId = getArguments().getLong("communityTopicId");
            isLocked = getArguments().getBoolean("communityIsLocked");
            categoryId = getArguments().getLong("communityCategoryId");
            subcategoryId = getArguments().getLong("communitySubCategoryId");
            String communityTopicData = getArguments().getString("communityTopicData");
            Gson gson = new Gson();
            // Gson returns null for a null string, so topicData is null when no topic JSON was
            // passed. The content is dropped here; the full topic, content included, comes later
            // from getTopicDetails.
            topicData = gson.fromJson(communityTopicData, DeskForumResponse.class);
            if (topicData != null) {
                topicData.setContent(null);
            }
        }
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_desk_community_topic_details, container, false);
        mProgressBar = (mRootView.findViewById(R.id.desk_community_topic_view_page_loading));
        mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
        // Tints the topic-type background to the theme's deskLayoutColor, handling shape, gradient
        // and colour drawables; any other drawable type keeps its colour.
        Drawable bg = getContext().getResources().getDrawable(R.drawable.desk_topics_type_background);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(DeskUtil.getThemedColor(getContext(), R.attr.deskLayoutColor));
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(DeskUtil.getThemedColor(getContext(), R.attr.deskLayoutColor));
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(DeskUtil.getThemedColor(getContext(), R.attr.deskLayoutColor));
        }
        mCommunityTopicCommentsRecyclerView = (RecyclerView) mRootView.findViewById(R.id.desk_community_tpoics_comments);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mCommunityTopicCommentsRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with the argument topic and no comments. It receives the load-more
        // and attachment listeners, and this fragment as the contract for add, edit and delete
        // actions.
        mCommunityTopicCommentsAdapter = new DeskCommunityTopicsCommentAdapter(mCommunityTopicCommentsRecyclerView,
                loadmoreListener, topicData, null, mActivity, DeskUtil.getColorMap(), mAttachClickListener, mTopicId, this, isLocked);
        mCommunityTopicCommentsAdapter.setTopicWebInterface(topicDetailsInterface);
        addComment = mRootView.findViewById(R.id.desk_community_topic_add_comment);
        addComment.setOnClickListener(addCommentClickListener);
        // Hidden until checkAndShowFAB confirms the user is signed in and the topic is unlocked.
        addComment.setVisibility(View.GONE);
        footerView = mRootView.findViewById(R.id.topic_bottom_menu);
        followingIndicator = mRootView.findViewById(R.id.follow_button);
        likeImg = (ImageView) mRootView.findViewById(R.id.desk_community_tpoics_view_page_like_image);
        likeCount = (TextView) mRootView.findViewById(R.id.desk_community_tpoics_view_page_like_count);
        followMsg = (TextView) mRootView.findViewById(R.id.desk_community_tpoics_follow);
        followersCount = (TextView) mRootView.findViewById(R.id.desk_community_tpoics_followers_count);
        commentImg = (ImageView) mRootView.findViewById(R.id.desk_community_tpoics_view_page_comment_image);
        commentsCount = (TextView) mRootView.findViewById(R.id.desk_community_tpoics_view_page_comment_count);
        mCommunityTopicCommentsRecyclerView.setAdapter(mCommunityTopicCommentsAdapter);
        // Fills the bottom bar from the argument topic, so counts show before the network reply.
        bindBottomUI(topicData);
        // The scroll listener is given the FAB; checkAndShowFAB later tells it whether the FAB may
        // be shown.
        mTopicDetailsScrollListener = new DeskBaseFragment.DeskRecyclerViewScrollListener(addComment, false);
        mCommunityTopicCommentsRecyclerView.setOnScrollListener(mTopicDetailsScrollListener);


        return mRootView;
    }

    /**
     * Returns early once the fragment is detached. Data clears the spinner and updates the FAB,
     * adapter and bottom bar; the topic counts as locked if either the argument or the server says
     * so. Without data, an error goes to handleError with false, where user actions pass true.
     */
    public void setForumData(DeskModelWrapper<DeskForumResponse> deskForumResponseDeskModelWrapper) {
        if (!isAdded()) {
            return;
        }
        ((ProgressBar) mRootView.findViewById(R.id.desk_community_topic_view_page_loading)).setVisibility(View.GONE);
        DeskForumResponse forumResponse = deskForumResponseDeskModelWrapper.getData();
        if (forumResponse != null) {
            checkAndShowFAB(forumResponse.isLocked());
            // The adapter update runs from the RecyclerView's message queue, after any layout or
            // scroll pass already in progress.
            mCommunityTopicCommentsRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mCommunityTopicCommentsAdapter.setForumData(isLocked || forumResponse.isLocked(), forumResponse);
                }
            });

            bindBottomUI(deskForumResponseDeskModelWrapper.getData());

        } else if (deskForumResponseDeskModelWrapper.getErrorModel() != null) {
            handleError(deskForumResponseDeskModelWrapper.getErrorModel(), false);
        }
    }


    /**
     * Receives the whole comment list loaded so far, not just the new page, and applies it on the
     * RecyclerView's queue after marking the load-more request finished.
     */
    public void setComments(List<DeskForumCommentResponse> communityTopicComments, boolean isFromAdd) {
        if (!isAdded()) {
            return;
        }
        mCommentsList = communityTopicComments;
        mCommunityTopicCommentsRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mCommunityTopicCommentsAdapter.setLoadMoreFinished();
                int oldRowCount = mCommunityTopicCommentsAdapter.getSize();
                // a newly added comment grows the list by one, a page fetch by a full page
                int limit = (isFromAdd ? 1 : COMMENTS_FETCH_LIMIT);
                if (isFromAdd) {
                    from++;
                } else {
                    // With oldRowCount 15, a 30-item list moves from ahead by 15; a 22-item list
                    // moves it ahead by 7.
                    from += communityTopicComments.size() - oldRowCount;
                }
                // After an added comment, the adapter's load-more state is kept, since one extra
                // row says nothing about remaining pages. Otherwise, with oldRowCount 15, a
                // 30-item list gives true and a 22-item list gives false, ending paging.
                boolean hasLoadMore = (isFromAddComment) ? mCommunityTopicCommentsAdapter.hasLoadMoreData() : (oldRowCount + limit == communityTopicComments.size());
                mCommunityTopicCommentsAdapter.setHasLoadMoreData(hasLoadMore);
                // An empty list never replaces the comments the adapter already has.
                if (!communityTopicComments.isEmpty()) {
                    mCommunityTopicCommentsAdapter.setCommentsList(communityTopicComments, isFromAdd);
                }

            }
        });
    }

    /**
     * Both view models are scoped to this fragment and share one repository instance.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        mTopicDetailsViewModel = ViewModelProviders.of(DeskCommunityTopicDetailsArchFragment.this).get(DeskCommunityTopicDetailsViewModel.class);
        mTopicDetailsViewModel.init(repository);
        // The followed-category lookup runs only for signed-in users. A match on either the
        // category or the subcategory id sets the flag and redraws the adapter; nothing here sets
        // it back to false.
        if (ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn()) {
            DeskCommunityCategoryViewModel categoryViewModel = ViewModelProviders.of(DeskCommunityTopicDetailsArchFragment.this).get(DeskCommunityCategoryViewModel.class);
            categoryViewModel.init(repository);
            categoryViewModel.getFollowingCategoriesList().observe(this, new Observer<DeskModelWrapper<List<Long>>>() {
                @Override
                public void onChanged(DeskModelWrapper<List<Long>> listDeskModelWrapper) {
                    if (listDeskModelWrapper.getData() != null && (listDeskModelWrapper.getData().contains(categoryId) || listDeskModelWrapper.getData().contains(subcategoryId))) {
                        isCategoryFollowing = true;
                        mCommunityTopicCommentsAdapter.setCategoryFollowing(true);
                        mCommunityTopicCommentsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    /**
     * Marks details as fetched before the request, so every later load-more pages comments.
     * Observing only when the LiveData has no active observer keeps a retry from adding a second
     * one.
     */
    private void getForumData() {
        isDetailsFetched = true;
        mTopicDetails = mTopicDetailsViewModel.getTopicDetails(mTopicId);
        if (mTopicDetails != null && !mTopicDetails.hasActiveObservers()) {
            mTopicDetails.observe(DeskCommunityTopicDetailsArchFragment.this, topicDetailsObserver);
        }
    }


    /**
     * Subscribes once to the comment LiveData; null lists are ignored, and isFromAddComment is
     * read when each list arrives, not when the fetch starts.
     */
    private void fetchAndObserveComments(int from) {
        mTopicDetailsViewModel.getTopicComments(mTopicId, from, COMMENTS_FETCH_LIMIT).
                observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<List<DeskForumCommentResponse>>() {
                    @Override
                    public void onChanged(List<DeskForumCommentResponse> deskForumCommentResponses) {
                        if (deskForumCommentResponses != null) {
                            setComments(deskForumCommentResponses, isFromAddComment);
                        }
                    }
                });
    }

    /**
     * Only RESULT_OK is handled. A "topic" extra means the topic was edited: the list is flagged
     * for refresh and the view model gets the new topic. Otherwise the result is a comment, an
     * edit redraws the row at "position" (default 0), and a new comment sets isFromAddComment
     * before the view model receives it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            String topic = data.getStringExtra("topic");
            if (!TextUtils.isEmpty(topic)) {
                notifyList = true;
                DeskForumResponse topicNew = gson.fromJson(topic, DeskForumResponse.class);
                mTopicDetailsViewModel.onTopicUpdated(topicNew);
            } else {
                boolean isEdited = data.getBooleanExtra("isEdited", false);
                int pos = data.getIntExtra("position", 0);
                String commentJson = data.getStringExtra("comment");
                DeskForumCommentResponse response = gson.fromJson(commentJson, DeskForumCommentResponse.class);
                if (isEdited) {
                    mCommunityTopicCommentsAdapter.notifyItemChanged(pos);
                } else {
                    isFromAddComment = true;
                    mTopicDetailsViewModel.onNewCommentAdded(response, pos);
                }
            }

        }
    }

    /**
     * Hides the error layout, shows the spinner and requests the topic details again.
     */
    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        getForumData();
    }

    /**
     * Sends the comment as JSON with the topic id, event type and position; the result returns to
     * onActivityResult under REQ_CODE_ADD.
     */
    @Override
    public void addComment(DeskForumCommentResponse deskForumCommentResponse, int eventType, int position) {
        Intent intent = new Intent(mActivity, DeskCommunityTopicAddCommentActivity.class);
        Gson gson = new Gson();
        String commentJson = gson.toJson(deskForumCommentResponse);
        intent.putExtra("topicId", mTopicId);
        intent.putExtra("conversationType", 0);
        intent.putExtra("communityComment", commentJson);
        intent.putExtra("eventType", eventType);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQ_CODE_ADD);
    }

    /**
     * Opens the topic editor with event type 1 and the topic as JSON; the result also arrives
     * under REQ_CODE_ADD.
     */
    @Override
    public void editTopic(DeskForumResponse response) {
        Gson gson = new Gson();
        String forumDataJson = gson.toJson(response);
        Intent intent = new Intent(getActivity(), DeskCommunityNewTopicActivity.class);
        intent.putExtra("eventType", 1);
        intent.putExtra("forumData", forumDataJson);
        startActivityForResult(intent, REQ_CODE_ADD);
    }

    /**
     * Asks for confirmation, using the dark dialog style under a dark theme. On OK it shows the
     * spinner and deletes the topic. An error goes to handleError; success shows a toast, flags
     * the list for refresh and leaves via the activity's back handling. Cancel only dismisses the
     * dialog.
     */
    @Override
    public void deleteTopic(final long topic_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (DeskUtil.isDarkTheme(getContext())) {
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_delete_topic));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mProgressBar.setVisibility(View.VISIBLE);
                //deleteTopic api
                mTopicDetailsViewModel.deleteTopic(String.valueOf(topic_id)).observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                        mProgressBar.setVisibility(View.GONE);
                        if (booleanDeskModelWrapper.getErrorModel() != null) {
                            handleError(booleanDeskModelWrapper.getErrorModel(), true);
                        } else {
                            Toast.makeText(getContext(), R.string.desk_library_msg_topic_delete_success, Toast.LENGTH_SHORT).show();
                            notifyList = true;
                            getActivity().onBackPressed();
                        }

                    }
                });

            }
        });
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Clears the topic details held by the view model before detaching; this relies on
     * onActivityCreated having created the view model.
     */
    @Override
    public void onDetach() {
        mTopicDetailsViewModel.resetTopicDetails();
        super.onDetach();
    }

    /**
     * True after this topic was edited or deleted, so the caller can refresh its topic list.
     */
    public boolean shouldNotifyList() {
        return notifyList;
    }

    /**
     * The parameter is the server's lock flag and this.isLocked is the one from the arguments. The
     * FAB stays disabled unless the user is signed in and neither flag is set.
     */
    private void checkAndShowFAB(boolean isLocked) {
        mTopicDetailsScrollListener.canShow(false);
        if (ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn()) {
            if (!this.isLocked && !isLocked) {
                addComment.setVisibility(View.VISIBLE);
                mTopicDetailsScrollListener.canShow(true);
            }
        }
    }

    /**
     * Follow-button background: accent fill, 4 dp corners and a 2 px stroke in the same accent
     * colour.
     */
    protected GradientDrawable getDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(DeskUtil.getThemedColor(getContext(), android.R.attr.colorAccent));
        drawable.setCornerRadius(DeskUtil.dpToPx(getContext(), 4));
        drawable.setStroke(2, DeskUtil.getThemedColor(getContext(), android.R.attr.colorAccent));
        return drawable;
    }

    /**
     * Binds the like icon and count, the follow area and the comment count from one topic. Like
     * listeners are attached only for signed-in users who have not voted yet.
     */
    private void bindBottomUI(DeskForumResponse forumData) {
        footerView.setVisibility(View.VISIBLE);
        likeImg.setImageResource((forumData.isVoted()) ? R.drawable.desk_community_topic_like_icon : R.drawable.desk_topics_like_icon);
        likeImg.setOnClickListener(null);
        likeCount.setText(String.valueOf(forumData.getLikeCount()));
        if (!forumData.isVoted() && ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn()) {
            likeCount.setTag(R.id.community_topic_id, forumData.getId());
            likeImg.setTag(R.id.community_topic_id, forumData.getId());
            likeImg.setImageResource(R.drawable.desk_topics_like_icon);
            likeImg.setOnClickListener(likeClickListener);
            likeCount.setOnClickListener(likeClickListener);
        }
        // The follow button is active only for a signed-in user who does not follow the category
        // and is not the topic's creator, compared by id as strings. Otherwise the count is shown
        // as plain "N followers" text with no listener.
        if (ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn() && !isCategoryFollowing && !DeskFileHandler.getInstance(getContext()).getCurrentUserID().equals(String.valueOf(forumData.getCreator().getId()))) {
            followersCount.setTextColor(DeskUtil.getThemedColor(getContext(), android.R.attr.textColorPrimaryInverse));
            followersCount.setText(String.valueOf(forumData.getFollowersCount()));
            followingIndicator.setBackground(getDrawable());
            followingIndicator.setTag(R.id.community_topic_id, forumData.getId());
            followingIndicator.setTag(R.id.community_follow, forumData.isFollowing());
            followingIndicator.setOnClickListener(mFollowClickListener);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.VISIBLE);

            // The follow label is set 100 ms later through a Handler on the calling thread's
            // looper, reading forumData's following state at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    followMsg.setText((forumData.isFollowing()) ? R.string.desk_library_following : R.string.desk_library_follow);
                }
            }, 100);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.VISIBLE);
            followMsg.setVisibility(View.VISIBLE);
        } else {
            followersCount.setTextColor(DeskUtil.getThemedColor(getContext(), android.R.attr.textColorSecondary));
            followersCount.setText(String.valueOf(forumData.getFollowersCount()) + " " + getString(R.string.desk_library_community_followers));
            followingIndicator.setBackground(null);
            followingIndicator.setOnClickListener(null);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.VISIBLE);
            followMsg.setVisibility(View.GONE);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.GONE);
        }
        commentsCount.setText(String.valueOf(forumData.getCommentCount()));
        // Comment listeners are added only for a signed-in user on an unlocked topic; this method
        // never removes them.
        if (ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn() && !isLocked && !forumData.isLocked()) {
            commentsCount.setOnClickListener(commentClickListener);
            commentImg.setOnClickListener(commentClickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the first call subscribes through fetchAndObserveComments; later calls just request the
     * next page from the view model.
     */
    private void triggerCommentsFetch() {
        if (isInit) {
            isInit = false;
            fetchAndObserveComments(from);
        } else {
            mTopicDetailsViewModel.getTopicComments(mTopicId, from, COMMENTS_FETCH_LIMIT);
        }
    }

    /**
     * Does nothing until topic details have loaded. It changes the cached object in place without
     * setting a new value, so observers are not notified.
     */
    private void changeLikeProps(boolean isVoted, int voteCount) {
        if (mTopicDetails != null && mTopicDetails.getValue() != null && mTopicDetails.getValue().getData() != null) {
            mTopicDetails.getValue().getData().isVoted(isVoted);
            mTopicDetails.getValue().getData().setLikeCount(voteCount);
        }
    }

    /**
     * Like changeLikeProps, this keeps the cached follow state and count equal to what the bottom
     * bar shows, without notifying observers.
     */
    private void changeFollowProps(boolean isFollowing, int followersCount) {
        if (mTopicDetails != null && mTopicDetails.getValue() != null && mTopicDetails.getValue().getData() != null) {
            mTopicDetails.getValue().getData().isFollowing(isFollowing);
            mTopicDetails.getValue().getData().setFollowersCount(followersCount);
        }
    }
}
