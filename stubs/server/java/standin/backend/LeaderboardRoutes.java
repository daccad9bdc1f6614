/*
 * The backend stand-in's leaderboard: the captains (drivers ranked by distance run), the posts other drivers
 * leave on a captain's wall, their likes and views, and the comments on those posts. Part of the backend stand-in
 * (see BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.BackendServer.rc;

final class LeaderboardRoutes {

    private LeaderboardRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;

        s.on("/api/driver/getCycleDriverListWithRun", r -> {
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonElement e : store.array("drivers")) {
                if (e.getAsJsonObject().get("totalKMRun").getAsDouble() > 0) {
                    drivers.add(e.getAsJsonObject());
                }
            }
            drivers.sort((a, b) -> Double.compare(b.get("totalKMRun").getAsDouble(), a.get("totalKMRun").getAsDouble()));
            JsonArray captains = new JsonArray();
            for (JsonObject driver : drivers) {
                JsonObject captain = new JsonObject();
                captain.add("uuid", driver.get("uuid"));
                captain.addProperty("recordId", driver.get("recordId").getAsLong());
                for (String key : new String[]{"fullName", "imageUrl", "rating", "totalOrders", "totalKMRun", "communityName"}) {
                    captain.add(key, driver.get(key));
                }
                long likes = 0;
                long posts = 0;
                for (JsonObject post : wall(store, driver.get("uuid").getAsString())) {
                    likes += post.getAsJsonArray("likes").size();
                    posts++;
                }
                captain.addProperty("totalLike", likes);
                captain.addProperty("totalComment", posts);
                captain.add("totalViews", driver.get("views"));
                captains.add(captain);
            }
            return rc(true, "Captains", captains);
        });

        s.on("/api/driver/viewPost", r -> {
            JsonObject captain = store.find("drivers", "uuid", r.str("driverId"));
            if (captain == null) {
                return rc(false, "Unknown driver", null);
            }
            captain.addProperty("views", captain.get("views").getAsLong() + 1);
            for (JsonObject post : wall(store, r.str("driverId"))) {
                post.addProperty("views", post.get("views").getAsLong() + 1);
            }
            return rc(true, "Viewed " + captain.get("fullName").getAsString(), null);
        });

        s.on("/api/driver/getCommentList", r -> {
            if (store.find("drivers", "uuid", r.str("driverId")) == null) {
                return rc(false, "Unknown driver", null);
            }
            JsonArray list = new JsonArray();
            for (JsonObject post : wall(store, r.str("driverId"))) {
                JsonObject author = store.find("drivers", "recordId", post.get("postByDriver").getAsString());
                JsonObject item = new JsonObject();
                for (String key : new String[]{"postId", "comment", "postImageUrls", "postByDriver", "postToDriver"}) {
                    item.add(key, post.get(key));
                }
                item.add("driverId", post.get("postToDriver"));
                item.add("postByDriverName", author.get("fullName"));
                item.add("postByDriverImage", author.get("imageUrl"));
                item.addProperty("totalLike", post.getAsJsonArray("likes").size());
                item.addProperty("totalComment", post.getAsJsonArray("comments").size());
                item.add("totalViews", post.get("views"));
                item.addProperty("likedByYou", Routes.contains(post.getAsJsonArray("likes"), r.str("loggedInDriverId")));
                JsonArray comments = new JsonArray();
                for (JsonElement c : post.getAsJsonArray("comments")) {
                    JsonObject comment = new JsonObject();
                    comment.add("commentedUserName", name(store, c.getAsJsonObject().get("commentById").getAsString()));
                    comment.add("comment", c.getAsJsonObject().get("comment"));
                    comments.add(comment);
                }
                item.add("postCommentList", comments);
                list.add(item);
            }
            return rc(true, list.size() + " posts", list);
        });

        s.on("/api/driver/likeUnlikeOnComment", r -> {
            JsonObject post = store.find("leaderboardPosts", "postId", r.str("postId"));
            if (post == null || Routes.driver(store, r, "likeByDriver") == null) {
                return rc(false, post == null ? "Unknown post" : "Unknown driver", null);
            }
            return rc(true, Routes.toggle(post.getAsJsonArray("likes"), r.str("likeByDriver")) ? "Liked" : "Unliked", null);
        });

        s.on("/api/driver/postCommentLeaderBoard", r -> {
            if (Routes.driver(store, r, "postByDriver") == null || store.find("drivers", "uuid", r.str("postToDriver")) == null) {
                return rc(false, "Unknown driver", null);
            }
            JsonArray images = r.fields.has("postImageUrls") ? r.fields.getAsJsonArray("postImageUrls") : new JsonArray();
            if (r.str("comment").trim().isEmpty() && images.size() == 0) {
                return rc(false, "Please write something or add a picture", null);
            }
            JsonObject post = new JsonObject();
            post.addProperty("postId", store.newId());
            post.addProperty("postToDriver", r.str("postToDriver"));
            post.addProperty("postByDriver", r.str("postByDriver"));
            post.addProperty("comment", r.str("comment").trim());
            post.add("postImageUrls", images);
            post.add("likes", new JsonArray());
            post.addProperty("views", 0);
            post.add("comments", new JsonArray());
            store.array("leaderboardPosts").add(post);
            return rc(true, "Posted", null);
        });

        // ---- comments on a post ----
        s.on("/api/driver/getPostCommentList", r -> {
            JsonObject post = store.find("leaderboardPosts", "postId", r.str("postId"));
            if (post == null) {
                return rc(false, "Unknown post", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : post.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("commentId", c.get("commentId"));
                item.add("postId", post.get("postId"));
                item.add("comment", c.get("comment"));
                item.add("commentById", c.get("commentById"));
                item.add("commentedUserId", c.get("commentById"));
                item.add("commentedUserName", name(store, c.get("commentById").getAsString()));
                item.add("commentedUserImage", image(store, c.get("commentById").getAsString()));
                item.addProperty("totalLike", c.getAsJsonArray("likes").size());
                list.add(item);
            }
            return rc(true, list.size() + " comments", list);
        });

        s.on("/api/driver/saveCommentOnPost", r -> {
            JsonObject post = store.find("leaderboardPosts", "postId", r.str("postId"));
            return addComment(store, post, r, "commentById");
        });

        s.on("/api/driver/editCommentOnPost", r -> editComment(store.array("leaderboardPosts"), r, false));
        s.on("/api/driver/deleteCommentOnPost", r -> editComment(store.array("leaderboardPosts"), r, true));
        s.on("/api/driver/likeUnlikeCommentOnLeaderBoardPostComment", r -> likeComment(store, store.array("leaderboardPosts"), r));
    }

    /** The posts on a captain's wall, newest first. */
    private static List<JsonObject> wall(Store store, String uuid) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : Routes.newestFirst(store.array("leaderboardPosts"))) {
            if (e.getAsJsonObject().get("postToDriver").getAsString().equals(uuid)) {
                posts.add(e.getAsJsonObject());
            }
        }
        return posts;
    }

    static JsonElement name(Store store, String driverId) {
        JsonObject driver = store.find("drivers", "recordId", driverId);
        return driver == null ? null : driver.get("fullName");
    }

    static JsonElement image(Store store, String driverId) {
        JsonObject driver = store.find("drivers", "recordId", driverId);
        return driver == null ? null : driver.get("imageUrl");
    }

    /** Adds the request's comment, by the driver in the given field, to the post's comments. */
    static BackendServer.Response addComment(Store store, JsonObject post, BackendServer.Request r, String byField) {
        if (post == null || Routes.driver(store, r, byField) == null) {
            return rc(false, post == null ? "Unknown post" : "Unknown driver", null);
        }
        if (r.str("comment").trim().isEmpty()) {
            return rc(false, "Please write a comment", null);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", store.newId());
        comment.addProperty("commentById", r.str(byField));
        comment.addProperty("comment", r.str("comment").trim());
        comment.add("likes", new JsonArray());
        post.getAsJsonArray("comments").add(comment);
        return rc(true, "Comment added", null);
    }

    /** The post and the comment with the given id, or null. */
    private static JsonObject[] findComment(JsonArray posts, String commentId) {
        for (JsonElement p : posts) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("commentId").getAsString().equals(commentId)) {
                    return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Edits (the comment field) or deletes a comment; only its author may. */
    static BackendServer.Response editComment(JsonArray posts, BackendServer.Request r, boolean delete) {
        JsonObject[] found = findComment(posts, r.str("commentId"));
        if (found == null) {
            return rc(false, "Unknown comment", null);
        }
        if (!found[1].get("commentById").getAsString().equals(r.str("commentById"))) {
            return rc(false, "You can change only your own comments", null);
        }
        if (delete) {
            found[0].getAsJsonArray("comments").remove(found[1]);
            return rc(true, "Comment deleted", null);
        }
        if (r.str("comment").trim().isEmpty()) {
            return rc(false, "Please write a comment", null);
        }
        found[1].addProperty("comment", r.str("comment").trim());
        return rc(true, "Comment updated", null);
    }

    static BackendServer.Response likeComment(Store store, JsonArray posts, BackendServer.Request r) {
        JsonObject[] found = findComment(posts, r.str("commentId"));
        if (found == null || Routes.driver(store, r, "likeById") == null) {
            return rc(false, found == null ? "Unknown comment" : "Unknown driver", null);
        }
        return rc(true, Routes.toggle(found[1].getAsJsonArray("likes"), r.str("likeById")) ? "Liked" : "Unliked", null);
    }
}
