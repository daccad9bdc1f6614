// Stand-in for the Zoho Desk portal SDK's page of a ticket's conversation (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskTicketConversationsResponse {

    private List<DeskTicketConversationResponse> data;
    private boolean hasLoadMore;
    private boolean isBgFetching;

    public DeskTicketConversationsResponse() {
    }

    // The items are threads and comments, so the list is built from their own classes, not parsed.
    public DeskTicketConversationsResponse(List<DeskTicketConversationResponse> data, boolean hasLoadMore, boolean isBgFetching) {
        this.data = data;
        this.hasLoadMore = hasLoadMore;
        this.isBgFetching = isBgFetching;
    }

    /** Every item fetched so far, all pages in order. */
    public List<DeskTicketConversationResponse> getData() {
        return data;
    }

    public boolean hasLoadMore() {
        return hasLoadMore;
    }

    public boolean isBgFetching() {
        return isBgFetching;
    }
}
