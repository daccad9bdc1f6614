/*
 * Shows community categories in a RecyclerView, fed by LiveData from
 * DeskCommunityCategoryViewModel that onActivityCreated connects to the shared DeskBaseRepository.
 * Each emission updates the host's toolbar progress, saves community preferences once a result
 * that is not a background refresh arrives, builds a new adapter, and picks between the list and
 * the inherited error layout. Category and follow taps read their values from view tags and go to
 * the host activity or the view model. When exactly one category exists its topics open
 * automatically, once, tracked by isTopicsOpened across saved state.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityAdapter;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityListResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityCategoryViewModel;

public class DeskCommunityArchCategoryFragment extends DeskBaseFragment {

    private RecyclerView mRecyclerView;
    private View mProgressBar;
    private DeskCommunityAdapter mAdapter;

    private FloatingActionButton floatingActionButton;
    /**
     * Keeps the single-category auto-open to one time; it is restored in onCreate and written in
     * onSaveInstanceState, so recreating the fragment does not open the topics again.
     */
    private boolean isTopicsOpened = false;

    /**
     * Set only when the host activity implements DeskFragmentInteraction; the category click
     * listener calls it directly.
     */
    private DeskFragmentInteraction mFragmentInteractionListener;

    private DeskCommunityCategoryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof DeskFragmentInteraction) {
            mFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
        }
        if (savedInstanceState != null) {
            isTopicsOpened = savedInstanceState.getBoolean("isTopicsOpened");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_desk_community, container, false);
        // Gives the base class's handleError a layout to fill.
        mErrorLayout = contentView.findViewById(R.id.desk_error_layout);
        mRecyclerView = contentView.findViewById(R.id.deskCommunity_recycleView);
        mProgressBar = contentView.findViewById(R.id.deskCommunityLoader);
        // The loader stays visible until setCommunityList or an empty result hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        floatingActionButton = contentView.findViewById(R.id.desk_community_add_topic);
        floatingActionButton.setOnClickListener(addNewTopic);

        if (!ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn()) {
            floatingActionButton.setVisibility(View.GONE);
        }

        // canShow gets the same sign-in check, so for a signed-out user the button is never shown
        // again when scrolling stops.
        mRecyclerView.setOnScrollListener(new DeskRecyclerViewScrollListener(
                floatingActionButton,
                ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn())
        );

        return contentView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setCommunityList(DeskCommunityListResponse response) {
        // Skips the update once the fragment is no longer added, since the views may be gone.
        if (isAdded()) {
            if (response != null) {
                mProgressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // When the response carries no list, the RecyclerView is given whatever adapter
                // mAdapter already holds, or none before the first list arrives.
                if (response.getData() != null) {
                    mAdapter = new DeskCommunityAdapter(response.getData(), getActivity(), DeskUtil.getColorMap(), mRecyclerView, null);
                    mAdapter.hasFab(true);
                    // The category list arrives whole, so the adapter is told there is nothing
                    // more to page in.
                    mAdapter.setHasLoadMoreData(false);
                    response.getData().size();
                    mAdapter.setOnCategoryClickListener(mOnCatergoryClickListener);
                    mAdapter.setFollowClickListener(mFollowClickListener);
                }

                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        // The view model is scoped to this fragment, so it outlives configuration changes; init
        // must run before fetchCategories reads its LiveData.
        viewModel = ViewModelProviders.of(DeskCommunityArchCategoryFragment.this).get(DeskCommunityCategoryViewModel.class);
        viewModel.init(repository);

        fetchCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results, such as the new-topic screen started with request code 1, to
        // the adapter.
        if (mRecyclerView.getAdapter() != null) {
            ((DeskCommunityAdapter) mRecyclerView.getAdapter()).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void fetchCategories() {
        // The observer is tied to this fragment's lifecycle; retry calls this method again, adding
        // another observer.
        viewModel.getCommunityList().observe(this, new Observer<DeskModelWrapper<DeskCommunityListResponse>>() {
            @Override
            public void onChanged(@Nullable DeskModelWrapper<DeskCommunityListResponse> deskModelWrapper) {

                if( getActivity() instanceof DeskFragmentInteraction ) {
                    // The toolbar spinner runs only while the delivered data is a background
                    // refresh.
                    boolean show = deskModelWrapper.getData() != null && deskModelWrapper.getData().isBGRefreshing();
                    ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(show, false);
                }
                // Preferences are fetched only for a result that is not a background refresh.
                if (deskModelWrapper != null && deskModelWrapper.getData()!=null && !deskModelWrapper.getData().isBGRefreshing()) {
                    loadCommunityPreferences();
                }

                boolean isEmpty = false;
                // These overrides must be set before handleError runs so the community-specific
                // strings are used.
                emptyMsgResource = R.string.desk_library_no_data_msg_community;
                serverMsgResource = R.string.desk_library_msg_community_failed;
                // No response or an empty list counts as empty; a response whose list is null does
                // not.
                if (null == deskModelWrapper.getData() ||
                        (deskModelWrapper.getData().getData() != null &&
                                deskModelWrapper.getData().getData().isEmpty())) {
                    isEmpty = true;
                }

                //Show error message and load local data if data is available
                if (deskModelWrapper.getErrorModel() != null) {
                    // The two handleError calls use opposite flags: with an empty result this one
                    // toasts and the later one fills the error layout; with cached data this one
                    // fills the layout, which is hidden further down, and the later one toasts
                    // over the list.
                    handleError(deskModelWrapper.getErrorModel(), isEmpty);
                    // hide toolbar progress
                    if (getActivity() instanceof DeskFragmentInteraction) {
                        ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(false, false);
                    }
                }

                // Runs between the two error reports so any cached list is shown beneath the
                // toast.
                setCommunityList(deskModelWrapper.getData());

                //Show toast message in case local data is shown
                if (deskModelWrapper.getErrorModel() != null) {
                    handleError(deskModelWrapper.getErrorModel(), !isEmpty);
                }

                // When empty, only the error layout (if filled) stays visible; otherwise the error
                // layout is hidden so the list shows.
                if (isEmpty) {
                    mProgressBar.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    floatingActionButton.setVisibility(View.GONE);
                }
                else {
                    mErrorLayout.setVisibility(View.GONE);
                }

                // Open the topics directly when there is only one category
                if (deskModelWrapper.getData() != null &&
                        deskModelWrapper.getData().getData() != null &&
                        deskModelWrapper.getData().getData().size() == 1
                        && getActivity() instanceof DeskFragmentInteraction
                        && !isTopicsOpened) {
                    // Set before opening so later emissions of the same single-category list skip
                    // this branch.
                    isTopicsOpened = true;
                    DeskCommunityResponse data = (DeskCommunityResponse) deskModelWrapper.getData().getData().get(0);
                    ((DeskFragmentInteraction) getActivity())
                            .openCommunityTopics(
                                    data.getId(),
                                    data.getName(),
                                    data.getPostCount(),
                                    data.getForumCount(),
                                    data.isLocked()
                            );
                }
            }
        });
    }

    private View.OnClickListener addNewTopic = new View.OnClickListener() {
        public void onClick(View v) {
            Intent topicIntent = new Intent(getActivity(), DeskCommunityNewTopicActivity.class);
            // Category ids of 0 start a topic without a preset category; the result returns to
            // onActivityResult with request code 1.
            topicIntent.putExtra("communityCategoryId", 0);
            topicIntent.putExtra("communitySubCategoryId", 0);
            topicIntent.putExtra("from_community", true);
            startActivityForResult(topicIntent, 1);
        }
    };


    private View.OnClickListener mOnCatergoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // These tags are set on the item view by the adapter; each cast expects exactly the
            // boxed type stored there.
            long categoryId = (long) view.getTag(R.id.community_category_id);
            int postCount = (int) view.getTag(R.id.community_post_count);
            int forumCount = (int) view.getTag(R.id.community_category_child_count);
            boolean isLocked = (boolean) view.getTag(R.id.community_is_locked);
            String categoryName = view.getTag(R.id.community_category_name).toString();
            mFragmentInteractionListener.onCommunityCategoryItemSelected(categoryId, categoryName,postCount, forumCount, isLocked);
        }
    };

    private View.OnClickListener mFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            long id = (long) view.getTag(R.id.community_category_id);
            int position = (int) view.getTag(R.id.adapter_position);

            // The tag holds the follow state sent to the server; on error the adapter undoes the
            // change at the stored position.
            boolean follow = (boolean) view.getTag(R.id.community_follow);

            // Each tap registers its own observer tied to this fragment's lifecycle.
            viewModel.followCategory(id,follow).observe(DeskCommunityArchCategoryFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                @Override
                public void onChanged(@Nullable DeskModelWrapper<Boolean> deskModelWrapper) {
                    if (deskModelWrapper.getErrorModel() != null) {
                        handleError(deskModelWrapper.getErrorModel(), true);
                        if (mAdapter != null) {
                            mAdapter.revertFollowing(position);
                        }
                    }
                }
            });
        }
    };

    @Override
    protected void retry() {
        // Hides the error, shows the loader and observes the category list again.
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        fetchCategories();
    }

    private void loadCommunityPreferences() {
        viewModel.getCommunityPreferences().observe(this, new Observer<DeskCommunityPreference>() {
            @Override
            public void onChanged(@Nullable DeskCommunityPreference deskCommunityPreference) {
                if (deskCommunityPreference != null) {
                    // Null preferences are skipped; others are handed to the DeskFileHandler
                    // instance for this context.
                    DeskFileHandler.getInstance(getContext()).setCommunityPreferences(deskCommunityPreference);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads back.
        outState.putBoolean("isTopicsOpened", isTopicsOpened);
    }
}
