// Stand-in for the Zoho Desk portal SDK's community list adapter base (not served): the paging
// adapter of the community lists, which keeps the screen's context.
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DeskCommunityBaseAdapter extends DeskLoadmoreAdapter {

    protected Context mContext;

    public DeskCommunityBaseAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        this.mContext = context;
    }
}
