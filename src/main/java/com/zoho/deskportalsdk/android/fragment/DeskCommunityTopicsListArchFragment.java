/*
 * Shows the topics of one community category as a paged list, with a spinner of sub-forums when
 * the category has them and a popup menu that filters by topic type. onCreate takes the category
 * id, name, post count and lock flag from the arguments, or marks the fragment as restored so
 * onCreateView reads them from saved state. In onActivityCreated the category view model loads the
 * sub-forums: an empty result loads the category's own topics, otherwise a spinner selection picks
 * the forum through openTopicsList. First pages are requested by fetchAndObserveTopicsList, whose
 * observer passes each result to setForumList; the load-more listener calls the view model
 * directly without registering a new observer. The spinner, the filter popup, retry and a
 * successful new-topic screen all reload through the shared fields mSubCategId and mTopicsType.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunitySubCategorySpinnerAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityCategoryViewModel;
import com.zoho.deskportalsdk.android.viewmodel.DeskTopicsListViewModel;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DeskCommunityTopicsListArchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeskCommunityTopicsListArchFragment extends DeskBaseFragment {

    /**
     * Keys shared by the argument bundle built in newInstance and the saved-state bundle;
     * TAG_CATEGORY_ID is also the extra name passed to the new-topic activity.
     */
    private static final String TAG_CATEGORY_ID = "communityCategoryId";
    private static final String TAG_SUBCATEGORY_NAME = "communitySubCategoryName";
    private static final String TAG_POST_COUNT = "communityPostCount";
    private static final String TAG_TOPICS_LIMIT = "topicsLimit";
    private static final String TAG_TOTAL_ITEM_COUNT = "totalItemCount";
    private static final String TAG_TOPICS_TYPE = "topicsType";
    private static final String TAG_IS_DATA_LOADED = "isDataLoaded";
    private static final String TAG_CURRENT_SUB_CATEG = "currentSubcateId";
    private static final String TAG_SUB_CATEG_SEL_POS = "mSubCategSelectedPos";
    private static final String TAG_IS_LOCKED = "isLocked";
    private static final String TAG_IS_SUB_FORUM_LOCKED = "isSubForumLocked";

    private RecyclerView mCommunityTopicsRecyclerView;
    private DeskFragmentInteraction mDeskFragmentInteractionListener;
    private TextView mForumTitle;
    private Spinner mDeskSpinner;
    private DeskCommunityTopicsAdapter mCommunityTopicsAdapter;
    private LinearLayoutManager mLayoutManager;
    private View mProgressBar, mRootView;
    /**
     * Category id from the arguments; it doubles as the forum id for requests when the category
     * has no sub-forums.
     */
    private long mCategoryId;
    /**
     * Lock flag of the whole category: when true the add button stays hidden and every opened
     * topic is reported as locked.
     */
    private boolean isLocked;
    /**
     * topicsLimit is the page size for every request; totalItemCount holds the 1-based offset of
     * the last load-more request and is reset to 0 when the filter changes.
     */
    private int mPostCount, topicsLimit = 20, totalItemCount = 0;
    /**
     * A null mTopicsType means all types; otherwise it is one of "ANNOUNCEMENT", "IDEA", "PROBLEM"
     * or "QUESTION". It is sent with every request and decides which popup entry is highlighted.
     */
    private String mSubCategoryName, mTopicsType = null;
    private PopupWindow pw;
    /**
     * isFromOrientationChange is set in onCreate when state is restored and consumed once by
     * openTopicsList; isFromLoadMore makes setForumList add to the list instead of replacing it
     * and is cleared after each observer callback.
     */
    private boolean isFromOrientationChange = false, isDataLoaded = false, isFromLoadMore = false;
    private FloatingActionButton floatingActionButton;
    private DeskBaseFragment.DeskRecyclerViewScrollListener scrollListener;
    /**
     * Stays -1 until the spinner reports a selection; when restored, the observer in
     * onActivityCreated reselects this index instead of searching for a forum with posts.
     */
    private int mSubCategoryListSelectedIdx = -1;
    /**
     * Forum whose topics are requested and where new topics are created; -1 until a forum is
     * chosen.
     */
    private long mSubCategId = -1;
    private DeskTopicsListViewModel mTopicsListViewModel;
    /**
     * selectedDrawable and selectedTextColor mark the active filter entry; drawableFromTheme and
     * textColorFromTheme put the other entries back to the theme look.
     */
    private Drawable selectedDrawable;
    private int selectedTextColor;
    private Drawable drawableFromTheme;
    private TextView topicsAll,announcement,idea,problem,question;
    private int textColorFromTheme;
    /**
     * Lock flag of the selected sub-forum, taken from the spinner row tag; it starts as the
     * category flag.
     */
    private boolean isSubForumLocked = false;


    public DeskCommunityTopicsListArchFragment() {
    }

    /**
     * Stores the values in the argument bundle so the platform can rebuild the fragment with them;
     * onCreate reads them back only when there is no saved state.
     */
    public static DeskCommunityTopicsListArchFragment newInstance(long categoryId,
                                                                  String subCategoryName, int postCount, boolean isLocked) {
        DeskCommunityTopicsListArchFragment fragment = new DeskCommunityTopicsListArchFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(TAG_CATEGORY_ID, categoryId);
        bundle.putString(TAG_SUBCATEGORY_NAME, subCategoryName);
        bundle.putInt(TAG_POST_COUNT, postCount);
        bundle.putBoolean(TAG_IS_LOCKED,isLocked);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state the fields come from that bundle in onCreateView, so the arguments are
        // not read here; the flag also lets openTopicsList keep the restored type filter once.
        if (savedInstanceState != null) {
            isFromOrientationChange = true;
        } else if (getArguments() != null) {
            mCategoryId = getArguments().getLong(TAG_CATEGORY_ID);
            mSubCategoryName = getArguments().getString(TAG_SUBCATEGORY_NAME);
            mPostCount = getArguments().getInt(TAG_POST_COUNT);
            isLocked = getArguments().getBoolean(TAG_IS_LOCKED);
            isSubForumLocked = isLocked;
        }
        // Topic clicks are forwarded through this listener, so the host activity is expected to
        // implement DeskFragmentInteraction.
        if (getActivity() instanceof DeskFragmentInteraction) {
            mDeskFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_desk_communtiy_topics_list, container, false);
        mDeskSpinner = mRootView.findViewById(R.id.desk_list_navigation);
        mForumTitle = mRootView.findViewById(R.id.desk_community_topic);
        mDeskSpinner.setOnItemSelectedListener(
                mDeskCommunityNavigationItemSelectedListener);

        // mErrorLayout and emptyMsgResource belong to DeskBaseFragment, and handleError in
        // setForumList relies on them.
        mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
        emptyMsgResource = R.string.desk_library_no_data_msg_topics;
        mErrorLayout.findViewById(R.id.desk_community_retry).setOnClickListener(mRetryClickListener);

        mProgressBar = mRootView.findViewById(R.id.desk_community_topic_progressBar);
        mCommunityTopicsRecyclerView =  mRootView.findViewById(R.id.desk_community_topic_recyleview);

        mLayoutManager = new LinearLayoutManager(getContext());
        mCommunityTopicsRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives loadMoreListener, whose onLoadMore asks the view model for the next
        // page.
        mCommunityTopicsAdapter = new DeskCommunityTopicsAdapter(mCommunityTopicsRecyclerView,
                loadMoreListener, getActivity(), mSubCategoryName, DeskUtil.getColorMap(), mPostCount);
        mCommunityTopicsAdapter.hasFab(true);
        mCommunityTopicsRecyclerView.setAdapter(mCommunityTopicsAdapter);
        mCommunityTopicsAdapter.setOnCommunityTopicsClickListener(mOnCommunityTopicsClickListener);
        mRootView.findViewById(R.id.desk_community_topics_filter).setOnClickListener(mFilterClickListener);

        // Restoring has to come before onCreateFilterMenu and the add-button checks below, because
        // the highlight uses the restored mTopicsType and the visibility uses the restored
        // isLocked.
        if (isFromOrientationChange) {
            saveFromInstanceState(savedInstanceState);
        }

        // These colours and the themed background are resolved before onCreateFilterMenu, since
        // its final call to checkAndSetSelectedDrawable applies them.
        selectedDrawable = new ColorDrawable(DeskUtil.getThemedColor(getContext(), android.R.attr.colorActivatedHighlight));

        // Reads the theme's selectableItemBackground; the TypedArray is recycled right after the
        // drawable is taken.
        int[] attrs = new int[] { R.attr.selectableItemBackground };
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
        drawableFromTheme = typedArray.getDrawable(0);
        typedArray.recycle();

        selectedTextColor = DeskUtil.getThemedColor(getContext(),R.attr.colorPrimary);
        textColorFromTheme = DeskUtil.getThemedColor(getContext(),android.R.attr.textColorPrimary);

        onCreateFilterMenu();
        floatingActionButton =
                mRootView.findViewById(R.id.desk_community_add_topic);
        floatingActionButton.setOnClickListener(
                addNewTopic);
        // Adding a topic is offered only to a signed-in user in an unlocked category; each spinner
        // selection checks again with the sub-forum lock included.
        if(!ZohoDeskPortalSDK.getInstance((Application)getContext().getApplicationContext()).isUserSignedIn() || isLocked) {
            floatingActionButton.setVisibility(View.GONE);
        }
        boolean canShow = true;
        // The second argument is the inverse of the hiding condition above: false when the user is
        // signed out or the category is locked, otherwise canShow.
        scrollListener = new DeskBaseFragment.DeskRecyclerViewScrollListener(
                floatingActionButton,
                (!ZohoDeskPortalSDK.getInstance((Application)getContext().getApplicationContext()).isUserSignedIn() || isLocked) ? false : canShow);
        mCommunityTopicsRecyclerView.setOnScrollListener(scrollListener);
        return mRootView;
    }

    /**
     * Topic rows carry their id, lock flag and raw data as view tags. The receiver gets a lock
     * when either the category or the topic is locked: an unlocked category with a locked topic
     * gives true.
     */
    private View.OnClickListener mOnCommunityTopicsClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long topicId = (long) v.getTag(R.id.community_topic_id);
            boolean isLocked = (boolean) v.getTag(R.id.community_is_locked);
            String topicData = (String) v.getTag(R.id.community_topic_data);
            mDeskFragmentInteractionListener.onCommunityTopicItemSelected(topicId, DeskCommunityTopicsListArchFragment.this.isLocked || isLocked, mCategoryId, mSubCategId, topicData);
        }
    };

    /**
     * Opens the new-topic screen for the current forum with request code 1; onActivityResult does
     * not check the code and reloads on any RESULT_OK.
     */
    private View.OnClickListener addNewTopic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), DeskCommunityNewTopicActivity.class);
            intent.putExtra(TAG_CATEGORY_ID, mCategoryId);
            intent.putExtra("communitySubCategoryId", mSubCategId);
            startActivityForResult(intent, 1);
        }
    };


    private View.OnClickListener mFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openFilterMenu(v);
        }
    };

    /**
     * Changes visibility only, and only when the retry control is visible: the error layout is
     * hidden and the progress bar shown.
     */
    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.findViewById(R.id.desk_community_retry).getVisibility() == View.VISIBLE) {
                mErrorLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            isFromLoadMore = true;
            // The next page starts after the topics shown, as the first starts at 1. For example, 20
            // topics request from offset 21, with topicsLimit items.
            totalItemCount = mCommunityTopicsAdapter.getSize() + 1;
            mTopicsListViewModel.getTopicsList(mSubCategId, totalItemCount,
                    topicsLimit, mTopicsType, false);
        }
    };

    /**
     * Applies a topics result only while the fragment is attached and the result's type matches
     * the current filter. The types are compared by reference, with null matching null for the
     * unfiltered list, so a result requested under a different filter value is dropped.
     */
    public void setForumList(DeskModelWrapper<List<DeskForumResponse>> forumModelWrapper,
                             int mPostCount, String mRequestType,boolean isLocked) {

        if (isAdded() && mTopicsType == mRequestType) {
            mProgressBar.setVisibility(View.GONE);
            mCommunityTopicsRecyclerView.setVisibility(View.VISIBLE);

            // The size is taken before the list is replaced. More pages are assumed while the
            // returned list is longer than what was shown: 20 shown with 40 returned enables
            // load-more, 40 shown with 40 returned turns it off.
            int existingSize = mCommunityTopicsAdapter.getSize();
            mCommunityTopicsAdapter.setLoadMoreFinished();

            boolean hasData = false;
            if (forumModelWrapper.getData() != null) {
                hasData = forumModelWrapper.getData().size() > 0;
                mCommunityTopicsAdapter.setIsLocked(isLocked);
                mErrorLayout.setVisibility(View.GONE);
                // The second argument is true unless this result follows a load-more request.
                mCommunityTopicsAdapter.setForumResponseList(forumModelWrapper.getData(), !isFromLoadMore);
                mCommunityTopicsAdapter.setHasLoadMoreData(existingSize < forumModelWrapper.getData().size());
            } else {
                // Without data the list is hidden, and an error model, if present, decides what
                // handleError shows instead.
                mCommunityTopicsRecyclerView.setVisibility(View.GONE);
            }
            if (forumModelWrapper.getErrorModel() != null) {
                handleError(forumModelWrapper.getErrorModel(), hasData);
            }
            isDataLoaded = true;
            // Only the first fill of an empty list, outside of recreation, scrolls back to the
            // top.
            if (existingSize == 0 && !isFromOrientationChange) {
                mCommunityTopicsRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() instanceof DeskFragmentInteraction) {
                ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(true, true);
            }
            fetchAndObserveTopicsList(mTopicsType, true);
        }
    }


    /**
     * Builds the filter popup once for each view creation. Entries for types missing from the
     * stored community types are hidden, and when that list is null every entry stays visible.
     */
    private void onCreateFilterMenu() {
        final View popupView = LayoutInflater.from(getContext()).inflate(R.layout.desk_community_topics_filter_menu,
                mRootView.findViewById(R.id.desk_community_topics_menu_layout));

        JsonArray communityTypes = DeskFileHandler.getInstance(getContext()).getCommunityTypes();

        topicsAll = popupView.findViewById(R.id.desk_community_topics_all);
        announcement = popupView.findViewById(R.id.desk_community_topics_announcement);
        idea = popupView.findViewById(R.id.desk_community_topics_idea);
        problem = popupView.findViewById(R.id.desk_community_topics_problem);
        question = popupView.findViewById(R.id.desk_community_topics_question);

        if(communityTypes != null && !communityTypes.contains(new JsonPrimitive("ANNOUNCEMENT"))){
            announcement.setVisibility(View.GONE);
        }
        if(communityTypes != null && !communityTypes.contains(new JsonPrimitive("QUESTION"))){
            question.setVisibility(View.GONE);
        }
        if(communityTypes != null && !communityTypes.contains(new JsonPrimitive("IDEA"))){
            idea.setVisibility(View.GONE);
        }
        if(communityTypes != null && !communityTypes.contains(new JsonPrimitive("PROBLEM"))){
            problem.setVisibility(View.GONE);
        }

        // The popup is focusable and touchable outside, so a tap outside closes it.
        pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.list_selector_background));
        (topicsAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopicsType != null) {
                    filterMenuClickListener(null);
                }
                pw.dismiss();
            }
        });
        (announcement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"ANNOUNCEMENT".equals(mTopicsType)) {
                    // The localized label is passed, and filterMenuClickListener maps it back to a
                    // type constant, so the four labels must all differ.
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_announcement));
                }
                pw.dismiss();
            }
        });
        (idea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"IDEA".equals(mTopicsType)) {
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_idea));
                }
                pw.dismiss();
            }
        });
        (problem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"PROBLEM".equals(mTopicsType)) {
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_problem));
                }
                pw.dismiss();
            }
        });
        (question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"QUESTION".equals(mTopicsType)) {
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_question));
                }
                pw.dismiss();
            }
        });

        checkAndSetSelectedDrawable();
    }

    public void openFilterMenu(View view) {
        //Offset To Put menu below ActionBar where click Happens
        RelativeLayout topicsCountLayout = (RelativeLayout) mRootView.findViewById(R.id.desk_community_topics_count_layout);
        // The vertical offset is the action bar height plus the count row height: 56 and 40 pixels
        // place the menu 96 pixels below the top. The host must be an AppCompatActivity with a
        // support action bar.
        pw.showAtLocation(view, Gravity.TOP | Gravity.END, 0, ((AppCompatActivity)getActivity()).getSupportActionBar().getHeight()+topicsCountLayout.getHeight());
    }

    /**
     * Does nothing when detached. Otherwise it resets the paging offset, empties the list and
     * shows progress, then maps the label to a type; any other text, null included, clears the
     * filter before the first page of the new filter is requested.
     */
    public void filterMenuClickListener(String text) {
        if (!isAdded()) {
            return;
        }
        totalItemCount = 0;
        pw.dismiss();
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mCommunityTopicsRecyclerView.setVisibility(View.GONE);
        mCommunityTopicsAdapter.clearData();
        mCommunityTopicsAdapter.notifyDataSetChanged();

        if (getString(R.string.desk_library_community_topics_type_announcement).equals(text)) {
            mTopicsType = "ANNOUNCEMENT";
        } else if (getString(R.string.desk_library_community_topics_type_idea).equals(text)) {
            mTopicsType = "IDEA";
        } else if (getString(R.string.desk_library_community_topics_type_problem).equals(text)) {
            mTopicsType = "PROBLEM";
        } else if (getString(R.string.desk_library_community_topics_type_question).equals(text)) {
            mTopicsType = "QUESTION";
        } else {
            mTopicsType = null;
        }

        checkAndSetSelectedDrawable();

        fetchAndObserveTopicsList(mTopicsType, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(TAG_CATEGORY_ID, mCategoryId);
        outState.putString(TAG_SUBCATEGORY_NAME, mSubCategoryName);
        outState.putInt(TAG_POST_COUNT, mPostCount);
        outState.putInt(TAG_TOPICS_LIMIT, topicsLimit);
        outState.putInt(TAG_TOTAL_ITEM_COUNT, totalItemCount);
        outState.putString(TAG_TOPICS_TYPE, mTopicsType);
        outState.putBoolean(TAG_IS_DATA_LOADED, isDataLoaded);
        outState.putLong(TAG_CURRENT_SUB_CATEG, mSubCategId);
        outState.putInt(TAG_SUB_CATEG_SEL_POS, mSubCategoryListSelectedIdx);
        outState.putString(TAG_TOPICS_TYPE, mTopicsType);
        outState.putBoolean(TAG_IS_LOCKED,isLocked);
        outState.putBoolean(TAG_IS_SUB_FORUM_LOCKED,isSubForumLocked);
    }

    /**
     * Called from onCreateView when the fragment is recreated; the sub-forum id and the spinner
     * index keep their -1 defaults if their keys are absent.
     */
    private void saveFromInstanceState(Bundle savedInstanceState) {
        mCategoryId = savedInstanceState.getLong(TAG_CATEGORY_ID);
        mSubCategoryName = savedInstanceState.getString(TAG_SUBCATEGORY_NAME);
        mPostCount = savedInstanceState.getInt(TAG_POST_COUNT);
        topicsLimit = savedInstanceState.getInt(TAG_TOPICS_LIMIT);
        totalItemCount = savedInstanceState.getInt(TAG_TOTAL_ITEM_COUNT);
        mTopicsType = savedInstanceState.getString(TAG_TOPICS_TYPE);
        isDataLoaded = savedInstanceState.getBoolean(TAG_IS_DATA_LOADED);
        mSubCategId = savedInstanceState.getLong(TAG_CURRENT_SUB_CATEG, mSubCategId);
        mSubCategoryListSelectedIdx = savedInstanceState.getInt(TAG_SUB_CATEG_SEL_POS, mSubCategoryListSelectedIdx);
        mTopicsType = savedInstanceState.getString(TAG_TOPICS_TYPE);
        isLocked = savedInstanceState.getBoolean(TAG_IS_LOCKED);
        isSubForumLocked = savedInstanceState.getBoolean(TAG_IS_SUB_FORUM_LOCKED);
    }


    /**
     * A selected row gives the forum id and its lock flag through view tags. A null view at
     * position 0 reloads the current mSubCategId, and a null view at any other position is
     * ignored.
     */
    private AdapterView.OnItemSelectedListener
            mDeskCommunityNavigationItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mSubCategoryListSelectedIdx = position;

            long community_id = mSubCategId;

            if (view != null) {

                community_id = (long) view.getTag(R.id.community_sub_category_id);

                isSubForumLocked = (boolean)view.getTag(R.id.community_is_locked);

                // The button is shown first and hidden again below when the category or sub-forum
                // is locked or the user is signed out.
                floatingActionButton.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                community_id = mSubCategId;
            } else {
                return;
            }

            // canShow keeps the scroll listener in step with the same rule, so scrolling follows
            // the visibility set here.
            if (isLocked || isSubForumLocked ||!ZohoDeskPortalSDK.getInstance((Application)getContext().getApplicationContext()).isUserSignedIn()) {
                scrollListener.canShow(false);
                floatingActionButton.setVisibility(View.GONE);
           } else {
                scrollListener.canShow(true);
           }

            openTopicsList(community_id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        mTopicsListViewModel = ViewModelProviders.of(this).get(DeskTopicsListViewModel.class);
        mTopicsListViewModel.init(repository);

        DeskCommunityCategoryViewModel model = ViewModelProviders.of(this).get(DeskCommunityCategoryViewModel.class);
        model.init(repository);

        // With no sub-forums the category itself is the forum and its topics load at once.
        // Otherwise the spinner gets the list and a selection: the restored index, else the first
        // forum with posts, else 0. Post counts of 0, 0 and 5 select index 2, and the selection
        // listener then loads that forum.
        model.getCommunityList(mCategoryId).observe(this, new Observer<List<DeskCommunityResponse>>() {
            @Override
            public void onChanged(List<DeskCommunityResponse> deskCommunityResponses) {
                if (deskCommunityResponses.isEmpty()) {
                    mSubCategId = mCategoryId;
                    mForumTitle.setVisibility(View.VISIBLE);
                    mForumTitle.setText(mSubCategoryName);
                    fetchAndObserveTopicsList(mTopicsType, false);
                    mDeskSpinner.setVisibility(View.GONE);
                } else{
                    mForumTitle.setVisibility(View.GONE);
                    mDeskSpinner.setVisibility(View.VISIBLE);
                    DeskCommunitySubCategorySpinnerAdapter adapter = new DeskCommunitySubCategorySpinnerAdapter(getContext(), R.layout.layout_desk_community_sub_category_navigation_item, deskCommunityResponses);
                    mDeskSpinner.setAdapter(adapter);
                    if (mSubCategoryListSelectedIdx != -1) {
                        mDeskSpinner.setSelection(mSubCategoryListSelectedIdx);
                    } else {
                        for (int i = 0; i < deskCommunityResponses.size(); i++) {
                            if (deskCommunityResponses.get(i).getPostCount() > 0) {
                                mDeskSpinner.setSelection(i);
                                return;
                            }
                        }
                        mDeskSpinner.setSelection(0);
                    }
                }
            }
        });
    }


    //fetch data from repo and observe
   private void fetchAndObserveTopicsList(final String topicsType, boolean isForceRefresh) {
        // Always requests the first page (offset 1) for the current forum with the given type.
        // This fragment's observers on the returned LiveData are removed first, so a repeated
        // fetch on the same LiveData leaves a single callback.
        LiveData<DeskModelWrapper<List<DeskForumResponse>>> topicsLiveData = mTopicsListViewModel.getTopicsList(mSubCategId, 1,
                topicsLimit, topicsType, isForceRefresh);
        topicsLiveData.removeObservers(this);
        topicsLiveData.observe(this, new Observer<DeskModelWrapper<List<DeskForumResponse>>>() {
            @Override
            public void onChanged(@Nullable DeskModelWrapper<List<DeskForumResponse>> deskModelWrapper) {
                // The failure message is set before setForumList can call handleError, and the
                // toolbar progress from onActivityResult is hidden on every callback.
                serverMsgResource = R.string.desk_library_msg_topics_failed;
                if(getActivity() instanceof DeskFragmentInteraction){
                    ((DeskFragmentInteraction)getActivity()).showHideToolbarProgress(false, false);
                }
                if(deskModelWrapper != null) {
                    // The lock passed on combines the category and the sub-forum flags.
                    setForumList(deskModelWrapper, mPostCount, topicsType, isLocked || isSubForumLocked);
                }
                isFromLoadMore = false;
            }
        });
    }

    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTopicsListViewModel.resetData();
        fetchAndObserveTopicsList(mTopicsType, false);
    }


    /**
     * Changing forum clears the type filter, except for the first open after recreation, where the
     * restored filter is kept and the flag is consumed.
     */
    private void openTopicsList(long subCategId) {
        mErrorLayout.setVisibility(View.GONE);
        mCommunityTopicsRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mSubCategId = subCategId;
        if (!isFromOrientationChange) {
            mTopicsType = null;
        } else {
            isFromOrientationChange = false;
        }

        checkAndSetSelectedDrawable();
        fetchAndObserveTopicsList(mTopicsType, false);
    }

    /**
     * A ColorDrawable background marks the entry highlighted by checkAndSetSelectedDrawable; only
     * such entries get the themed background and text colour back.
     */
    private void checkAndResetDrawable(TextView view, Drawable dr){
        if(view.getBackground() instanceof ColorDrawable){
            view.setBackground(dr);
            view.setTextColor(textColorFromTheme);
        }
    }

    /**
     * Exactly one entry ends up highlighted: the one for mTopicsType, or "All" when the type is
     * null or unrecognized.
     */
    private void checkAndSetSelectedDrawable(){
       //clearing drawable for all views
        checkAndResetDrawable(topicsAll,drawableFromTheme);
        checkAndResetDrawable(announcement,drawableFromTheme);
        checkAndResetDrawable(idea,drawableFromTheme);
        checkAndResetDrawable(problem,drawableFromTheme);
        checkAndResetDrawable(question,drawableFromTheme);

        if ("ANNOUNCEMENT".equals(mTopicsType)) {
            announcement.setBackground(selectedDrawable);
            announcement.setTextColor(selectedTextColor);
        } else if ("IDEA".equals(mTopicsType)) {
            idea.setBackground(selectedDrawable);
            idea.setTextColor(selectedTextColor);
        }else if("PROBLEM".equals(mTopicsType)){
            problem.setBackground(selectedDrawable);
            problem.setTextColor(selectedTextColor);
        }else if("QUESTION".equals(mTopicsType)){
            question.setBackground(selectedDrawable);
            question.setTextColor(selectedTextColor);
        }else {
            topicsAll.setBackground(selectedDrawable);
            topicsAll.setTextColor(selectedTextColor);
        }
    }
}
