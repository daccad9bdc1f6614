/*
 * Read-only holder for a community post: the author's name and picture, the text, like and comment
 * counts, and the name and text of one comment shown with it. It has only getters.
 */
package id.telberix.model;

/**
 * One post of a community, with its counters and its first comment.
 */
public class JoinDetailModle {
    private long postId;
    private String postByName;
    private String postByImage;
    private String text;
    private long totalLike;
    private long totalComment;
    /**
     * Author and text of the single comment carried with the post, separate from the totalComment
     * count.
     */
    private String commentByName;
    private String comment;

    public long getPostId() {
        return postId;
    }

    public String getPostByName() {
        return postByName;
    }

    public String getPostByImage() {
        return postByImage;
    }

    public String getText() {
        return text;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public String getCommentByName() {
        return commentByName;
    }

    public String getComment() {
        return comment;
    }
}
