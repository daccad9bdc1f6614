// Stand-in for the Zoho Desk portal SDK's community category list (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskCommunityListResponse {

    private List<DeskCommunityResponse> data;
    private boolean isBGRefreshing;

    public DeskCommunityListResponse() {
    }

    public DeskCommunityListResponse(List<DeskCommunityResponse> data, boolean isBGRefreshing) {
        this.data = data;
        this.isBGRefreshing = isBGRefreshing;
    }

    public List<DeskCommunityResponse> getData() {
        return data;
    }

    /** True while this list is the cached copy and a fresh one is being fetched. */
    public boolean isBGRefreshing() {
        return isBGRefreshing;
    }
}
