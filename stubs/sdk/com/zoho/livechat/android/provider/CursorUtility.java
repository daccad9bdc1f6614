// Stand-in for the Zoho live-chat SDK's local store (not served): the ids of the articles opened in
// this process, the latest first.
package com.zoho.livechat.android.provider;

import java.util.ArrayList;
import java.util.LinkedList;

public enum CursorUtility {
    INSTANCE;

    private final LinkedList<String> recentArticleIds = new LinkedList<>();

    public void updateRecentArticleSearch(String articleId) {
        recentArticleIds.remove(articleId);
        recentArticleIds.addFirst(articleId);
    }

    public ArrayList<String> getRecentArticleIds() {
        return new ArrayList<>(recentArticleIds);
    }
}
