/*
 * Shows the article departments, a list of recently viewed articles, and an empty state with a
 * start-chat button. onActivityCreated may start a department fetch, then builds both adapters.
 * updateDeptList chooses between the list, the empty state and a progress spinner, using the
 * cached departments and the cached load status. While the fragment is resumed, a local
 * "receivearticles" broadcast with message "depts" runs updateDeptList again. Tapping a department
 * pushes a category or articles fragment onto the back stack; tapping a recent article opens
 * ArticlesActivity.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.ArticleDeptsAdapter;
import com.zoho.livechat.android.ui.adapters.SearchArticlesAdapter;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;
import com.zoho.livechat.android.utils.GetArticleDepartments;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;

public class ArticleDepartmentsFragment extends BaseFragment {

    NestedScrollView articlesViewParent;
    RecyclerView deptsView;
    RecyclerView recentlyViewed;
    ProgressBar articlesProgress;
    LinearLayout emptyStateParent;
    ImageView emptyStateIcon;
    RelativeLayout emptyStateButtonLayout;
    TextView emptyStateButtonText;

    ArticleDeptsAdapter articleDeptsAdapter;
    SearchArticlesAdapter recentViewedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.siq_fragment_article_category, container, false);
        articlesViewParent = (NestedScrollView) rootView.findViewById(R.id.siq_articles_view);
        deptsView = (RecyclerView) rootView.findViewById(R.id.siq_category_view);
        recentlyViewed= (RecyclerView) rootView.findViewById(R.id.siq_recently_viewed);
        emptyStateParent = (LinearLayout) rootView.findViewById(R.id.siq_articles_emptystate);
        emptyStateIcon = (ImageView) rootView.findViewById(R.id.siq_empty_state_icon);
        emptyStateButtonLayout = (RelativeLayout) rootView.findViewById(R.id.siq_empty_state_startchat_layout);
        emptyStateButtonText = (TextView) rootView.findViewById(R.id.siq_empty_state_startchat);
        emptyStateButtonText.setTypeface(DeviceConfig.getMediumFont());
        articlesProgress = (ProgressBar) rootView.findViewById(R.id.siq_articles_progress);
        // Tints the indeterminate spinner with the primary color; SRC_ATOP keeps the drawable's
        // own shape and alpha.
        articlesProgress.getIndeterminateDrawable().setColorFilter(ResourceUtil.fetchPrimaryColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fetch runs only when the cached department status is false and articles are allowed.
        // The status is cleared before the GetArticleDepartments handler starts.
        if (!SalesIQCache.getArticlesDeptStatus() && LiveChatUtil.isArticlesAllowed()) {
            SalesIQCache.clearArticleStatus();
            GetArticleDepartments apiHandler = new GetArticleDepartments();
            apiHandler.start();
        }
        // The adapter starts with no data; updateDeptList supplies the departments afterwards.
        articleDeptsAdapter = new ArticleDeptsAdapter(null, new ArticleDeptsClickListener() {
            @Override
            public void onDeptClicked(SalesIQArticleDepartments dept) {
                Bundle data = new Bundle();
                // Both branches receive the same dept_id and title arguments.
                data.putString("dept_id", dept.getDeptId());
                data.putString("title", dept.getDeptName());
                // LiveChatUtil.canShowArticleCategories decides whether a category screen comes
                // between the department list and the article list.
                if (LiveChatUtil.canShowArticleCategories()) {
                    Fragment categoryFragment = new ArticlesCategoryFragment();
                    categoryFragment.setArguments(data);
                    // Replacing the content of siq_article_base_frame and adding the change to the
                    // back stack lets Back return to this department list.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.siq_article_base_frame,
                            categoryFragment, ArticlesCategoryFragment.class.getName())
                            .addToBackStack(ArticlesCategoryFragment.class.getName()).commit();
                } else {
                    Fragment articlesFragment = new ArticlesFragment();
                    articlesFragment.setArguments(data);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.siq_article_base_frame,
                            articlesFragment, ArticlesFragment.class.getName())
                            .addToBackStack(ArticlesFragment.class.getName()).commit();
                }
            }
        });
        deptsView.setAdapter(articleDeptsAdapter);
        deptsView.setHasFixedSize(true);
        // Nested scrolling is off, so this list does not take part in nested scrolling with its
        // parent.
        deptsView.setNestedScrollingEnabled(false);
        deptsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This runs only after the adapter is assigned, because updateDeptList returns early while
        // articleDeptsAdapter is null.
        updateDeptList();

        ArrayList<SalesIQArticle> recentViewedArticles = LiveChatUtil.getRecentViewedArticles();
        // An empty recent list hides the view completely; otherwise it gets its own adapter and
        // layout manager and is filled once here.
        if(recentViewedArticles.size()>0){
            recentlyViewed.setVisibility(View.VISIBLE);
            recentViewedAdapter = new SearchArticlesAdapter(null, new SearchArticleClickListener() {
                @Override
                public void onSearchClicked(SalesIQArticle searchArticle) {
                    // Updates the stored recent-search entry for the article before opening it by
                    // article_id.
                    CursorUtility.INSTANCE.updateRecentArticleSearch(searchArticle.getId());
                    Intent articlesIntent = new Intent(getActivity(), ArticlesActivity.class);
                    articlesIntent.putExtra("article_id", searchArticle.getId());
                    startActivity(articlesIntent);
                }
            });

            recentlyViewed.setAdapter(recentViewedAdapter);
            recentlyViewed.setHasFixedSize(true);
            recentlyViewed.setNestedScrollingEnabled(false);
            recentlyViewed.setLayoutManager(new LinearLayoutManager(getActivity()));
            recentViewedAdapter.updateRecentlyViewedArtciles(recentViewedArticles);
        }else{
            recentlyViewed.setVisibility(View.GONE);
        }

        // Gives the empty-state button a rectangle filled with the primary color and 4dp rounded
        // corners.
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setShape(GradientDrawable.RECTANGLE);
        buttonBackground.setColor(ResourceUtil.fetchPrimaryColor(getContext()));
        buttonBackground.setCornerRadius(DeviceConfig.dpToPx(4.0f));
        ViewCompat.setBackground(emptyStateButtonLayout, buttonBackground);

        emptyStateButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startChat = new Intent(getContext(), ChatActivity.class);
                SalesIQChat chat = LiveChatUtil.getOngoingChat();
                // Reopens the ongoing chat by its chid when one exists; otherwise sends
                // "temp_chid".
                if (chat != null && chat.getChid() != null) {
                    startChat.putExtra("chid", chat.getChid());
                } else {
                    startChat.putExtra("chid", "temp_chid");
                }
                startActivity(startChat);
            }
        });
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void onNetworkChange(boolean isConnected) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume because departments may have loaded while paused, when the receiver
        // was unregistered.
        updateDeptList();
        // Casts the host to SalesIQActivity, so this fragment must be hosted by one; the host
        // decides whether this screen sets the toolbar title or lets the activity update it.
        if (((SalesIQActivity) getActivity()).allowSetTitle()) {
            ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle(R.string.articles_browse);
        } else {
            ((SalesIQActivity) getActivity()).updateArticleViewTitle();
        }
        // Asks the activity to rebuild its options menu for the current state.
        getActivity().invalidateOptionsMenu();
        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(articlesReceiver, new IntentFilter("receivearticles"));
    }

    private BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("message");
            // Expects a "message" extra; only "depts", matched case-insensitively, refreshes the
            // list, and other values are ignored.
            if (status.equalsIgnoreCase("depts")) {
                updateDeptList();
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not take the back press for itself.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(articlesReceiver);
    }

    private void updateDeptList() {
        // The guard covers calls from onResume or the receiver before onActivityCreated has built
        // the adapter.
        if (articleDeptsAdapter == null) {
            return;
        }
        ArrayList<SalesIQArticleDepartments> depts = LiveChatUtil.getArticleDepartments();
        // The list shows only when at least one department is cached. With none, a true status
        // shows the empty state and a false status shows the spinner, since loading is still
        // pending.
        if (depts != null && depts.size() > 0) {
            articlesViewParent.setVisibility(View.VISIBLE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.GONE);
            articleDeptsAdapter.updateDepartments(depts);
        } else {
            if (SalesIQCache.getArticlesDeptStatus()) {
                articlesViewParent.setVisibility(View.GONE);
                emptyStateParent.setVisibility(View.VISIBLE);
                articlesProgress.setVisibility(View.GONE);
            } else {
                articlesViewParent.setVisibility(View.GONE);
                emptyStateParent.setVisibility(View.GONE);
                articlesProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Search is offered only once the department adapter holds at least one item.
     */
    public boolean canShowSearch() {
        return articleDeptsAdapter != null && articleDeptsAdapter.getItemCount() > 0;
    }
}
