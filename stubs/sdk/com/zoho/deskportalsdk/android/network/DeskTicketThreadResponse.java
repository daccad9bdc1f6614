// Stand-in for the Zoho Desk portal SDK's ticket thread (a reply or the ticket's first message) (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskTicketThreadResponse extends DeskTicketConversationResponse {

    private String id;
    private String content;
    private String fromEmail;
    private String createdTime;
    private boolean isDraft;
    private List<DeskAttachmentResponse> attachment;
    private boolean hasAttach;
    // Whether the conversation list shows this thread expanded.
    private boolean isShowing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Null until the thread's content is fetched. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public List<DeskAttachmentResponse> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<DeskAttachmentResponse> attachment) {
        this.attachment = attachment;
    }

    public boolean hasAttach() {
        return hasAttach;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}
