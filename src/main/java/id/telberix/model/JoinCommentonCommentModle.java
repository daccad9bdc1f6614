package id.telberix.model;

/**
 * One comment on a community post. postId holds the comment's own id, which the edit, delete
 * and like calls take.
 */
public class JoinCommentonCommentModle {
    private long postId;
    private String commentById;
    private String commentByName;
    private String commentByImage;
    private String comment;
    private long totalLike;

    public long getPostId() {
        return postId;
    }

    public String getCommentById() {
        return commentById;
    }

    public String getCommentByName() {
        return commentByName;
    }

    public String getCommentByImage() {
        return commentByImage;
    }

    public String getComment() {
        return comment;
    }

    public long getTotalLike() {
        return totalLike;
    }
}
