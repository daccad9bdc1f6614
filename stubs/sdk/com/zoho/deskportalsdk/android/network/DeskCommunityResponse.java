// Stand-in for the Zoho Desk portal SDK's community category (forum) (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

public class DeskCommunityResponse {

    private long id;
    private String name;
    private String description;
    private int postCount;
    private int forumCount;
    private int commentCount;
    private boolean isLocked;
    private boolean isFollowing;
    private String photoUrl;
    private long parentCategoryId = -1;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getForumCount() {
        return forumCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /** -1 for a top-level category. */
    public long getParentCategoryId() {
        return parentCategoryId;
    }
}
