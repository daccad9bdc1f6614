// Stand-in for the Zoho Desk portal SDK's community preferences (not served): the topic types the
// portal allows and the one a new topic starts with. A plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.model;

import java.util.List;

public class DeskCommunityPreference {

    // ANNOUNCEMENT, QUESTION, IDEA, PROBLEM
    private List<String> topicTypes;
    private String defaultTopicType;

    public List<String> getTopicTypes() {
        return topicTypes;
    }

    public String getDefaultTopicType() {
        return defaultTopicType;
    }
}
