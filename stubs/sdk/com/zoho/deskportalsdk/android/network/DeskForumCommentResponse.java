// Stand-in for the Zoho Desk portal SDK's community topic comment (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskForumCommentResponse {

    private long id;
    private String content;
    private List<DeskAttachmentResponse> attachments = new java.util.ArrayList<>();
    private DeskCreator creator;
    private String createdTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DeskAttachmentResponse> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<DeskAttachmentResponse> attachments) {
        this.attachments = attachments;
    }

    public DeskCreator getCreator() {
        return creator;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
