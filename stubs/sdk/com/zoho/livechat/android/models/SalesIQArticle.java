// Stand-in for the Zoho live-chat SDK's FAQ article (not served): one article of the data file
// stubs/sdk-res/com/zoho/livechat/android/articles.json.
package com.zoho.livechat.android.models;

public class SalesIQArticle {

    private String id;
    private String deptId;
    private String category;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
