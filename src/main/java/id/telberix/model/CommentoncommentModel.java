/*
 * Carries one comment entry as a plain data object: ids for the comment, post, driver, commenter
 * and liker, the commenter's name and image, the text and a like count. Each private field has a
 * direct getter and setter with no validation.
 */
package id.telberix.model;

public class CommentoncommentModel {

    /**
     * commentId and totalLike are long while postId is int, so a postId must fit in an int.
     */
    private  long commentId;
    private int postId;
    /**
     * commentById and commentedUserId are separate strings; nothing here keeps them equal, so
     * callers must set whichever one they later read.
     */
    private String commentById;
    private String commentedUserName;
    private String commentedUserImage;
    private  String driverId;
    private String comment;
    private String commentedUserId;
    private long totalLike;
    /**
     * One string, so it holds one liker id at a time; setting it does not change totalLike.
     */
    private String likeById;

    public long getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(long totalLike) {
        this.totalLike = totalLike;
    }

    public String getLikeById() {
        return likeById;
    }

    public void setLikeById(String likeById) {
        this.likeById = likeById;
    }

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public void setCommentedUserId(String commentedUserId) {
        this.commentedUserId = commentedUserId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getCommentedUserImage() {
        return commentedUserImage;
    }

    public void setCommentedUserImage(String commentedUserImage) {
        this.commentedUserImage = commentedUserImage;
    }

    public String getCommentedUserName() {
        return commentedUserName;
    }

    public void setCommentedUserName(String commentedUserName) {
        this.commentedUserName = commentedUserName;
    }

    public String getCommentById() {
        return commentById;
    }

    public void setCommentById(String commentById) {
        this.commentById = commentById;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


}
