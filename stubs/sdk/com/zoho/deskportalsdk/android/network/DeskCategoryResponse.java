// Stand-in for the Zoho Desk portal SDK's KB category (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskCategoryResponse {

    private long categoryId;
    private String categoryName;
    private long parentCategoryId = -1;
    private long departmentId;
    private String logoUrl;
    private String description;
    private int articlesCount;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /** -1 for a root category. */
    public long getParentCategoryId() {
        return parentCategoryId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getArticlesCount() {
        return articlesCount;
    }
}
