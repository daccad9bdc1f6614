// Stand-in for the Zoho Desk portal SDK's page of community topic drafts (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskCommunityTopicDraftListResponse {

    private int count;
    private List<DeskCommunityTopicDraftResponse> data;

    public DeskCommunityTopicDraftListResponse() {
    }

    public DeskCommunityTopicDraftListResponse(int count, List<DeskCommunityTopicDraftResponse> data) {
        this.count = count;
        this.data = data;
    }

    /** All drafts the user has, not only this page. */
    public int getCount() {
        return count;
    }

    public List<DeskCommunityTopicDraftResponse> getData() {
        return data;
    }
}
