// Stand-in for the Zoho live-chat SDK's article department (not served): one department of the
// data file stubs/sdk-res/com/zoho/livechat/android/articles.json.
package com.zoho.livechat.android.models;

public class SalesIQArticleDepartments {

    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
