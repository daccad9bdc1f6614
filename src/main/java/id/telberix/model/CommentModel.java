package id.telberix.model;

import java.util.ArrayList;

/**
 * Body of a leaderboard post: the text, the uploaded image URLs, the posting driver and the driver
 * posted to.
 */
public class CommentModel {
    private String comment;
    private ArrayList<String> postImageUrls;
    private String postByDriver;
    private String postToDriver;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPostImageUrls(ArrayList<String> postImageUrls) {
        this.postImageUrls = postImageUrls;
    }

    public void setPostByDriver(String postByDriver) {
        this.postByDriver = postByDriver;
    }

    public void setPostToDriver(String postToDriver) {
        this.postToDriver = postToDriver;
    }
}
