/*
 * Gathers in one mutable bean the fields for a community (name, image, admin, creator,
 * description, member and post counts), for a post in it (id, author, text, image), for a like and
 * a comment on that post, and a join flag. Each accessor only reads or writes its own field, and
 * nothing links the fields. A caller may fill just the group it needs and leave the rest at null,
 * 0 or false.
 */
package id.telberix.model;

public class joinModle {
    /**
     * Several fields share each declaration; each one is private and reached only through its own
     * accessor pair.
     */
    private String communityName, communityImage, adminName, adminImage, createdBy,description;
    /**
     * A boxed Long, unlike totalPost, so it reads null when unset rather than 0.
     */
    private Long totalJoin;
    /**
     * Primitive longs, so 0 stands for unset, and a real id of 0 cannot be told apart from a
     * missing one.
     */
    private long totalPost,communityId,communityPostId,commentId;
    private boolean join;
    private String joinBy,communityPostById,communityPostText,communityPostImage,likeById,commentById,comment;

    public long getTotalPost() {
        return totalPost;
    }

    public void setTotalPost(long totalPost) {
        this.totalPost = totalPost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentById() {
        return commentById;
    }

    public void setCommentById(String commentById) {
        this.commentById = commentById;
    }

    public long getCommunityPostId() {
        return communityPostId;
    }

    public void setCommunityPostId(long communityPostId) {
        this.communityPostId = communityPostId;
    }

    public String getLikeById() {
        return likeById;
    }

    public void setLikeById(String likeById) {
        this.likeById = likeById;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getCommunityPostImage() {
        return communityPostImage;
    }

    public void setCommunityPostImage(String communityPostImage) {
        this.communityPostImage = communityPostImage;
    }

    public String getCommunityPostText() {
        return communityPostText;
    }

    public void setCommunityPostText(String communityPostText) {
        this.communityPostText = communityPostText;
    }

    public String getCommunityPostById() {
        return communityPostById;
    }

    public void setCommunityPostById(String communityPostById) {
        this.communityPostById = communityPostById;
    }

    public String getJoinBy() {
        return joinBy;
    }

    public void setJoinBy(String joinBy) {
        this.joinBy = joinBy;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityImage() {
        return communityImage;
    }

    public void setCommunityImage(String communityImage) {
        this.communityImage = communityImage;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminImage() {
        return adminImage;
    }

    public void setAdminImage(String adminImage) {
        this.adminImage = adminImage;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * May return null; assigning the result to a primitive long without a check throws
     * NullPointerException.
     */
    public Long getTotalJoin() {
        return totalJoin;
    }

    public void setTotalJoin(Long totalJoin) {
        this.totalJoin = totalJoin;
    }

    /**
     * Uses the is prefix that bean conventions apply to a boolean property named join; it reads
     * false until set.
     */
    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
