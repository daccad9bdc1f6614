// Stand-in for the Zoho Desk portal SDK's ticket conversation item, a thread or a comment (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskTicketConversationResponse {

    // "thread" for a thread (DeskTicketThreadResponse), "comment" for a comment (DeskTicketCommentResponse).
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
