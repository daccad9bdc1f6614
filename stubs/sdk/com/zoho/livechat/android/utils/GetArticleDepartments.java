// Stand-in for the Zoho live-chat SDK's department fetch (not served): reads the article departments
// and articles from the data file (a classpath resource, stubs/sdk-res), stores them in SalesIQCache
// and announces them with the local broadcast "receivearticles" / message "depts".
package com.zoho.livechat.android.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class GetArticleDepartments extends Thread {

    // The data file the departments are read from.
    public static String source = "/com/zoho/livechat/android/articles.json";

    @Override
    public void run() {
        ArrayList<SalesIQArticleDepartments> departments = new ArrayList<>();
        ArrayList<SalesIQArticle> articles = new ArrayList<>();
        try (Reader in = new InputStreamReader(GetArticleDepartments.class.getResourceAsStream(source),
                StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(in, Data.class);
            departments = data.departments;
            articles = data.articles;
        } catch (Exception e) {
            // A failed fetch ends with no departments, which the screen shows as its empty state.
            Log.e("GetArticleDepartments", "cannot read " + source, e);
        }
        SalesIQCache.setArticles(departments, articles);
        final Intent intent = new Intent("receivearticles");
        intent.putExtra("message", "depts");
        // announced from the main thread, as an answer from the network arrives after the screen has resumed
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(ZohoSalesIQ.getApplication()).sendBroadcast(intent);
            }
        });
    }

    private static class Data {
        ArrayList<SalesIQArticleDepartments> departments = new ArrayList<>();
        ArrayList<SalesIQArticle> articles = new ArrayList<>();
    }
}
