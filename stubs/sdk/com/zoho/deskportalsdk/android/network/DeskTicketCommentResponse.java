// Stand-in for the Zoho Desk portal SDK's ticket comment (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskTicketCommentResponse extends DeskTicketConversationResponse {

    private String id;
    private String content;
    private List<DeskAttachmentResponse> attachments;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<DeskAttachmentResponse> getAttachments() {
        return attachments;
    }
}
