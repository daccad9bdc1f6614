// Stand-in for the Zoho Desk portal SDK's community contracts (not served): what the community
// screens, the topic-draft list and the topic comment list call on their hosts.
package com.zoho.deskportalsdk.android.contract;

import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;

import java.util.List;

public interface DeskCommunityContract {

    void onCommunitySubCategoryItemSelected(long categoryId, String title, int depth);

    void showError(String error);

    void setCommunityList(List<DeskCommunityResponse> communityList);

    void setForumList(List<DeskForumResponse> list, int totalCount, String resourceUrl);

    interface DeskTopics {

        void getTopic(String topicId);

        void deleteDraft(String topicId, int position);
    }

    interface commentContract {

        void addComment(DeskForumCommentResponse comment, int eventType, int position);

        void editTopic(DeskForumResponse topic);

        void deleteTopic(long topicId);
    }
}
