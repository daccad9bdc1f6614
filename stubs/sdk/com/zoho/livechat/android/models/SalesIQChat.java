// Stand-in for the Zoho live-chat SDK's chat (not served): a chat the visitor started on this
// device, with the visitor's name and the messages typed into it. No agent takes part.
package com.zoho.livechat.android.models;

import java.util.ArrayList;

public class SalesIQChat {

    private final String chid;
    private final String visitorName;
    private final ArrayList<String> messages = new ArrayList<>();

    public SalesIQChat(String chid, String visitorName) {
        this.chid = chid;
        this.visitorName = visitorName;
    }

    public String getChid() {
        return chid;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }
}
