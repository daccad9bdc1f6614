/*
 * Carries the data of one post-like record as a plain object: ids, text, image URLs, like, comment
 * and view counts, poster details and whether the viewer liked it. It also holds a list of nested
 * comment entries. Each private field has a getter and setter that read or assign it directly,
 * with no validation, so callers may fill and read fields in any order.
 */
package id.telberix.model;

import java.util.ArrayList;

public class AllcommentModel {

        /**
         * This id, driverId and likedByYou are stored independently; nothing here derives one from
         * another.
         */
        private String loggedInDriverId;
        private  String driverId;
        /**
         * Stored as int, unlike the long totalComment and totalViews, so it holds at most
         * 2,147,483,647.
         */
        private int totalLike;
        private String likeByDriver;
        private int postId;
        private String comment;
        /**
         * Null until setPostImageUrls is called; the setter keeps the caller's list object, so
         * later changes to that list show through the getter.
         */
        private ArrayList<String> postImageUrls;
        private long totalComment;
        private long totalViews;

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this model; null
     * if nothing was set.
     */
    public ArrayList<postCommentLists> getPostCommentList() {
        return postCommentList;
    }

    public void setPostCommentList(ArrayList<postCommentLists> postCommentList) {
        this.postCommentList = postCommentList;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields.
     */
    private ArrayList<postCommentLists> postCommentList;
    public long getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(long totalComment) {
        this.totalComment = totalComment;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(long totalViews) {
        this.totalViews = totalViews;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getLoggedInDriverId() {
        return loggedInDriverId;
    }

    public void setLoggedInDriverId(String loggedInDriverId) {
        this.loggedInDriverId = loggedInDriverId;
    }

    /**
     * Defaults to false until setLikedByYou is called.
     */
    private boolean likedByYou;
        private String postByDriverImage;
        private String postByDriverName;
        private String postToDriver;
        private String postByDriver;

        public boolean isLikedByYou() {
            return likedByYou;
        }

        public void setLikedByYou(boolean likedByYou) {
            this.likedByYou = likedByYou;
        }

        public String getPostByDriverImage() {
            return postByDriverImage;
        }

        public void setPostByDriverImage(String postByDriverImage) {
            this.postByDriverImage = postByDriverImage;
        }

        public String getPostByDriverName() {
            return postByDriverName;
        }

        public void setPostByDriverName(String postByDriverName) {
            this.postByDriverName = postByDriverName;
        }

        public String getPostToDriver() {
            return postToDriver;
        }

        public void setPostToDriver(String postToDriver) {
            this.postToDriver = postToDriver;
        }

        public String getPostByDriver() {
            return postByDriver;
        }

        public void setPostByDriver(String postByDriver) {
            this.postByDriver = postByDriver;
        }

        public ArrayList<String> getPostImageUrls() {
            return postImageUrls;
        }

        public void setPostImageUrls(ArrayList<String> postImageUrls) {
            this.postImageUrls = postImageUrls;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public String getLikeByDriver() {
            return likeByDriver;
        }

        public void setLikeByDriver(String likeByDriver) {
            this.likeByDriver = likeByDriver;
        }

        public int getTotalLike() {
            return totalLike;
        }

        public void setTotalLike(int totalLike) {
            this.totalLike = totalLike;
        }

    /**
     * A non-static inner class, so each instance must be created through an enclosing object, as
     * outer.new postCommentLists(), and keeps a hidden reference to it.
     */
    public class postCommentLists {
        /**
         * Package-private, so other classes in id.telberix.model can read these two fields without
         * the accessors.
         */
        String  comment;
        String commentedUserName;

        public String getCommentedUserName() {
            return commentedUserName;
        }

        public void setCommentedUserName(String commentedUserName) {
            this.commentedUserName = commentedUserName;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

    }

    }
