// Stand-in for the Zoho Desk portal SDK's fragment-to-host interface (not served): what the desk
// fragments call on the activity that hosts them.
package com.zoho.deskportalsdk.android.util;

import com.zoho.deskportalsdk.android.network.DeskTicketResponse;

public interface DeskFragmentInteraction {

    void onHelpCenterCategoryItemSelected(String title, long id);

    void onHelpCenterArticleItemSelected(long id);

    void openHelpcenterSubCategory(String title, long id);

    void showHideToolbarProgress(boolean isVisible, boolean isAnimate);

    void openCommunityTopics(long id, String name, int position, int parentId, boolean fromSearch);

    void onCommunityCategoryItemSelected(long id, String name, int depth, int position, boolean addToBackStack);

    void onCommunityTopicItemSelected(long topicId, boolean isLocked, long categoryId, long subCategoryId, String topicData);

    void onTicketItemSelected(DeskTicketResponse ticket);
}
