// Stand-in for the Zoho Desk portal SDK's community topic draft (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskCommunityTopicDraftResponse {

    private String id;
    private String subject;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }
}
