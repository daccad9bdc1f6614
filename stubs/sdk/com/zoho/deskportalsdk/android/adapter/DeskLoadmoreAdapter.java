// Stand-in for the Zoho Desk portal SDK's paging list adapter (not served): a RecyclerView adapter
// that asks its listener for the next page whenever the end of the list is on screen (also on the
// first layout, before any scroll), shows a loading row (view type 102) while a page is on its way
// and a spacer row (view type 103) under a floating button.
package com.zoho.deskportalsdk.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.android.util.DeskUtil;

public abstract class DeskLoadmoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_LOADING = 102;
    private static final int VIEW_TYPE_FAB_SPACE = 103;

    protected RecyclerView mRecyclerView;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean isLoading;
    private boolean hasLoadMoreData = true;
    private boolean hasFab;

    private final Runnable checkLoadMore = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public DeskLoadmoreAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        this.mRecyclerView = recyclerView;
        this.mLoadMoreListener = onLoadMoreListener;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    scheduleCheck();
                }
            });
        }
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                scheduleCheck();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                scheduleCheck();
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindNormalItemView(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            ProgressBar progress = new ProgressBar(parent.getContext());
            int padding = DeskUtil.dpToPx(parent.getContext(), 8);
            progress.setPadding(padding, padding, padding, padding);
            progress.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(progress) {
            };
        } else if (viewType == VIEW_TYPE_FAB_SPACE) {
            View space = new View(parent.getContext());
            space.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    DeskUtil.dpToPx(parent.getContext(), 88)));
            return new RecyclerView.ViewHolder(space) {
            };
        }
        return onCreateNormalItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != VIEW_TYPE_LOADING && viewType != VIEW_TYPE_FAB_SPACE) {
            onBindNormalItemView(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        scheduleCheck();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setHasLoadMoreData(boolean hasLoadMoreData) {
        this.hasLoadMoreData = hasLoadMoreData;
        if (hasLoadMoreData) {
            scheduleCheck();
        }
    }

    public boolean hasLoadMoreData() {
        return hasLoadMoreData;
    }

    /** Ends the page in progress: the loading row goes and the next page may be asked for. */
    public void setLoadMoreFinished() {
        if (isLoading) {
            int position = loadingRowPosition();
            isLoading = false;
            if (position != RecyclerView.NO_POSITION) {
                notifyItemRemoved(position);
            }
        }
        scheduleCheck();
    }

    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mLoadMoreListener = onLoadMoreListener;
        scheduleCheck();
    }

    public boolean hasFab() {
        return hasFab;
    }

    public void hasFab(boolean hasFab) {
        this.hasFab = hasFab;
    }

    private void scheduleCheck() {
        if (mRecyclerView != null) {
            // Never from inside a layout or scroll pass, where the adapter may not be changed.
            mRecyclerView.removeCallbacks(checkLoadMore);
            mRecyclerView.post(checkLoadMore);
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || isLoading || !hasLoadMoreData || mRecyclerView == null
                || mRecyclerView.getAdapter() != this
                || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // The rows after the data (a spacer under the button) do not count as data still to see.
        int lastDataRow = getItemCount() - 1 - (hasFab ? 1 : 0);
        if (lastVisible >= lastDataRow) {
            isLoading = true;
            int position = loadingRowPosition();
            if (position != RecyclerView.NO_POSITION) {
                notifyItemInserted(position);
            }
            mLoadMoreListener.onLoadMore();
        }
    }

    private int loadingRowPosition() {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (getItemViewType(i) == VIEW_TYPE_LOADING) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
