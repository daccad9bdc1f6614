// Stand-in for the Zoho Desk portal SDK's KB article (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskSolutionResponse {

    private long id;
    private String title;
    private long categoryId;
    private String answer;
    private String modifiedTime;
    private String createdTime;
    private int likeOrDislike;
    private long likeCount;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /** The article's HTML. */
    public String getAnswer() {
        return answer;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /** 0 = not voted, 1 = liked, 2 = disliked. */
    public int getLikeOrDislike() {
        return likeOrDislike;
    }

    public long getLikeCount() {
        return likeCount;
    }
}
