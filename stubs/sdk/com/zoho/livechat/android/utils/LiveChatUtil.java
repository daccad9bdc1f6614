// Stand-in for the Zoho live-chat SDK's helpers (not served): what the articles and chat screens ask
// of the cached articles, the recently viewed ones and the visitor's chat on this device.
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;

import java.util.ArrayList;

public class LiveChatUtil {

    private static SalesIQChat ongoingChat;
    private static int chatCount;

    // The stand-in always offers its articles.
    public static boolean isArticlesAllowed() {
        return true;
    }

    // A department opens its categories when every article names one.
    public static boolean canShowArticleCategories() {
        ArrayList<SalesIQArticle> articles = SalesIQCache.getArticles();
        for (SalesIQArticle article : articles) {
            if (article.getCategory() == null) {
                return false;
            }
        }
        return !articles.isEmpty();
    }

    public static ArrayList<SalesIQArticleDepartments> getArticleDepartments() {
        return SalesIQCache.getArticleDepartments();
    }

    public static SalesIQArticle getArticle(String id) {
        for (SalesIQArticle article : SalesIQCache.getArticles()) {
            if (article.getId().equals(id)) {
                return article;
            }
        }
        return null;
    }

    // The articles opened so far, the latest first.
    public static ArrayList<SalesIQArticle> getRecentViewedArticles() {
        ArrayList<SalesIQArticle> recent = new ArrayList<>();
        for (String id : CursorUtility.INSTANCE.getRecentArticleIds()) {
            SalesIQArticle article = getArticle(id);
            if (article != null) {
                recent.add(article);
            }
        }
        return recent;
    }

    public static SalesIQChat getOngoingChat() {
        return ongoingChat;
    }

    public static SalesIQChat startChat(String visitorName) {
        ongoingChat = new SalesIQChat("chat_" + (++chatCount), visitorName);
        return ongoingChat;
    }
}
