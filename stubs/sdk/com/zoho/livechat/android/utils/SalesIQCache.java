// Stand-in for the Zoho live-chat SDK's in-process cache (not served): the article departments and
// articles last fetched by GetArticleDepartments, and whether that fetch has finished.
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;

import java.util.ArrayList;

public class SalesIQCache {

    private static volatile boolean articlesDeptStatus;
    private static volatile ArrayList<SalesIQArticleDepartments> articleDepartments = new ArrayList<>();
    private static volatile ArrayList<SalesIQArticle> articles = new ArrayList<>();

    public static boolean getArticlesDeptStatus() {
        return articlesDeptStatus;
    }

    // Forgets the last fetch, so the departments are fetched again.
    public static void clearArticleStatus() {
        articlesDeptStatus = false;
        articleDepartments = new ArrayList<>();
        articles = new ArrayList<>();
    }

    static void setArticles(ArrayList<SalesIQArticleDepartments> departments, ArrayList<SalesIQArticle> all) {
        articleDepartments = departments;
        articles = all;
        articlesDeptStatus = true;
    }

    public static ArrayList<SalesIQArticleDepartments> getArticleDepartments() {
        return articleDepartments;
    }

    public static ArrayList<SalesIQArticle> getArticles() {
        return articles;
    }
}
