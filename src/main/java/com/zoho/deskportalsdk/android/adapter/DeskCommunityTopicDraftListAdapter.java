/*
 * Shows a paged list of community topic drafts, where items of type
 * DeskCommunityTopicDraftResponse become draft rows and any other object in the list becomes an
 * empty load-more row. Drafts are appended through setTopicDraft, and paging is driven by
 * DeskLoadmoreAdapter with the listener passed to the constructor. Tapping a draft asks the
 * DeskTopics interface to open it by id, and tapping delete passes the id and row position to
 * deleteDraft. The dataStartedLoading and dataFinishedLoading methods keep a loading flag and
 * refresh the list only when that flag changes.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DeskCommunityTopicDraftListAdapter extends DeskLoadmoreAdapter implements DeskHelpContract.AdapterContract {

    private static final int TOPIC_DRAFT = 0;
    private static final int LOAD_MORE = 1;

    /**
     * Raw list shared by type checks: draft responses and any other object, such as a loading
     * marker, can sit side by side.
     */
    private List draftList = new ArrayList();
    private Context context;
    private DeskCommunityContract.DeskTopics topicInterface;
    Pattern p;
    private boolean showLoadingMore = false;

    public DeskCommunityTopicDraftListAdapter(RecyclerView recyclerView ,OnLoadMoreListener onLoadMoreListener, DeskCommunityContract.DeskTopics topicInterface, Context context) {
        super(recyclerView, onLoadMoreListener);
        this.topicInterface = topicInterface;
        this.context = context;
    }

    /**
     * Appends rather than replaces, so each page of drafts is added after the ones already loaded.
     */
    public void setTopicDraft(List list) {
        this.draftList.addAll(list);
        notifyDataSetChanged();
    }

    public List getDraftList(){
        return  draftList;
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen by the item's class: a DeskCommunityTopicDraftResponse gives TOPIC_DRAFT, and
        // anything else gives LOAD_MORE.
        if (draftList.get(position) instanceof DeskCommunityTopicDraftResponse)
            return TOPIC_DRAFT;
        else return LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the two view types from getItemViewType are expected here.
        switch (viewType) {
            case TOPIC_DRAFT:
                View myView = inflater.inflate(R.layout.desk_community_topic_draft, parent, false);
                return new DraftHolder(myView);
            case LOAD_MORE:
                View loadmorenormal = inflater.inflate(R.layout.desk_subcategory_holder, parent, false);
                return new LoadViewHolder(loadmorenormal);
            default:
                return null;
        }
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TOPIC_DRAFT:
                topicDraftHolder((DraftHolder) holder,position);
                break;
            case LOAD_MORE:
                loadMoreHolder((LoadViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size alone, including any non-draft placeholder items; isLoading()
        // from the base adapter runs on each count.
        int count = draftList.size();
        isLoading();
        return count;
    }

    private void topicDraftHolder(DraftHolder draftHolder,final int position) {
        DeskCommunityTopicDraftResponse draftResponse = (DeskCommunityTopicDraftResponse) draftList.get(position);
        draftHolder.name.setText(draftResponse.getSubject());
        // The row's position is captured at bind time, and the draft is read from the list again
        // when the click happens, so the id comes from whatever item sits at that index then.
        draftHolder.meta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeskCommunityTopicDraftResponse draftResponse = (DeskCommunityTopicDraftResponse) draftList.get(position);
                topicInterface.getTopic(draftResponse.getId());
            }
        });
        draftHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeskCommunityTopicDraftResponse draftResponse = (DeskCommunityTopicDraftResponse) draftList.get(position);
                // The position goes with the id so the caller can remove the matching row after
                // deletion.
                topicInterface.deleteDraft(draftResponse.getId(), position);
            }
        });
    }

    /**
     * Load-more rows need no binding; their layout alone is shown.
     */
    private void loadMoreHolder(LoadViewHolder holder, final int position) {

    }

    public class DraftHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout meta;
        private TextView name;
        private ImageView delete;

        public DraftHolder(View itemView) {
            super(itemView);
            meta = itemView.findViewById(R.id.desk_sdk_community_topic_draft_meta);
            name = itemView.findViewById(R.id.desk_sdk_draft_subject);
            delete = itemView.findViewById(R.id.desk_sdk_draft_delete);
        }
    }

    public class LoadViewHolder extends RecyclerView.ViewHolder {
        public LoadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only a change from not-loading to loading refreshes the list; repeated start calls return
     * early.
     */
    @Override
    public void dataStartedLoading() {
        // Guards against a second notification while already loading.
        if (showLoadingMore) {
            return;
        }
        showLoadingMore = true;
        notifyDataSetChanged();
    }

    @Override
    public void dataFinishedLoading() {
        // Mirrors dataStartedLoading: only a change from loading to not-loading refreshes the
        // list.
        if (!showLoadingMore) {
            return;
        }
        showLoadingMore = false;
        notifyDataSetChanged();
    }

    @Override
    public boolean isDataLoading() {
        return showLoadingMore;
    }

    /**
     * The last index while loading, otherwise -1; with 10 items loading, this gives 9.
     */
    private int getLoadingMoreItemPosition() {
        return showLoadingMore ? getItemCount() - 1 : -1;
    }
}
