// Stand-in for the Zoho Desk portal SDK's local database (not served): an in-memory store of the
// user's help-center searches and of the votes the user gave articles.
package com.zoho.deskportalsdk.android.localdata;

import android.content.Context;

import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeskPortalSDKDatabase {

    private static DeskPortalSDKDatabase instance;

    private final Context context;
    // Most recent search first, each text once.
    private final LinkedList<String> searchHistory = new LinkedList<>();
    // Article id -> 1 liked, 2 disliked.
    private final Map<Long, Integer> articleVotes = new HashMap<>();

    private DeskPortalSDKDatabase(Context context) {
        this.context = context;
    }

    public static synchronized DeskPortalSDKDatabase getInMemoryDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DeskPortalSDKDatabase(appContext);
        }
        return instance;
    }

    /** Records the user's vote on an article. */
    public synchronized void updateArticleVoteCount(long articleId, boolean like) {
        articleVotes.put(articleId, like ? 1 : 2);
    }

    /** The user's vote on an article: 0 none, 1 liked, 2 disliked. */
    public synchronized int getArticleVote(long articleId) {
        Integer vote = articleVotes.get(articleId);
        return vote != null ? vote : 0;
    }

    /** Keeps a search the user made; a repeated search moves to the top. Blank text is ignored. */
    public synchronized void addSearchHistory(String value) {
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        String text = value.trim();
        for (int i = 0; i < searchHistory.size(); i++) {
            if (searchHistory.get(i).equalsIgnoreCase(text)) {
                searchHistory.remove(i);
                break;
            }
        }
        searchHistory.addFirst(text);
    }

    /** The searches containing the query (all of them for an empty query), most recent first. */
    public synchronized List<DeskSearchHistoryEntity> getSearchHistory(String query) {
        String needle = query != null ? query.trim().toLowerCase(Locale.getDefault()) : "";
        List<DeskSearchHistoryEntity> result = new ArrayList<>();
        for (String value : searchHistory) {
            if (value.toLowerCase(Locale.getDefault()).contains(needle)) {
                result.add(new DeskSearchHistoryEntity(value));
            }
        }
        return result;
    }
}
