// Stand-in for the Zoho Desk portal SDK's community topic (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.List;

public class DeskForumResponse {

    private long id;
    private String subject;
    private String content;
    private String type;
    private String status;
    private long categoryId;
    private List<String> tags;
    private List<DeskAttachmentResponse> attachments;
    private DeskCreator creator;
    private int commentCount;
    private String latestCommentTime;
    private String createdTime;
    private boolean isLocked;
    private boolean isContentLoaded;
    private boolean isVoted;
    private int likeCount;
    private boolean isFollowing;
    private int followersCount;

    public long getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** ANNOUNCEMENT, QUESTION, IDEA or PROBLEM. */
    public String getType() {
        return type;
    }

    /** "NOSTATUS" or the name of the topic's status. */
    public String getStatus() {
        return status;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<DeskAttachmentResponse> getAttachments() {
        return attachments;
    }

    public DeskCreator getCreator() {
        return creator;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getLatestCommentTime() {
        return latestCommentTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isContentLoaded() {
        return isContentLoaded;
    }

    public void isContentLoaded(boolean isContentLoaded) {
        this.isContentLoaded = isContentLoaded;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void isVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void isFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }
}
