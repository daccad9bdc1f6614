/*
 * The backend stand-in's communities: the list with members and posts, joining, posting, likes, and the comments
 * on community posts. Part of the backend stand-in (see BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.backend.BackendServer.rc;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;

        s.on("/api/driver/getCommunityList", r -> {
            if (Routes.driver(store, r, "loggedInDriverId") == null) {
                return rc(false, "Unknown driver", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("communities")) {
                JsonObject community = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"communityId", "communityName", "communityImage", "adminName", "adminImage",
                        "createdBy", "description"}) {
                    item.add(key, community.get(key));
                }
                item.addProperty("totalJoin", community.getAsJsonArray("members").size());
                item.addProperty("totalPost", community.getAsJsonArray("posts").size());
                item.addProperty("join", Routes.contains(community.getAsJsonArray("members"), r.str("loggedInDriverId")));
                list.add(item);
            }
            return rc(true, list.size() + " communities", list);
        });

        s.on("/api/driver/getCommunityPostList", r -> {
            JsonObject community = store.find("communities", "communityId", r.str("communityId"));
            if (community == null) {
                return rc(false, "Unknown community", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Routes.newestFirst(community.getAsJsonArray("posts"))) {
                JsonObject post = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("postId", post.get("postId"));
                item.add("postByName", LeaderboardRoutes.name(store, post.get("postById").getAsString()));
                item.add("postByImage", LeaderboardRoutes.image(store, post.get("postById").getAsString()));
                item.add("text", post.get("text"));
                item.addProperty("totalLike", post.getAsJsonArray("likes").size());
                JsonArray comments = post.getAsJsonArray("comments");
                item.addProperty("totalComment", comments.size());
                if (comments.size() > 0) {
                    // the latest comment is shown under the post
                    JsonObject last = comments.get(comments.size() - 1).getAsJsonObject();
                    item.add("commentByName", LeaderboardRoutes.name(store, last.get("commentById").getAsString()));
                    item.add("comment", last.get("comment"));
                }
                list.add(item);
            }
            return rc(true, list.size() + " posts", list);
        });

        s.on("/api/driver/postOnCommunity", r -> {
            JsonObject community = store.find("communities", "communityId", r.str("communityId"));
            if (community == null || Routes.driver(store, r, "communityPostById") == null) {
                return rc(false, community == null ? "Unknown community" : "Unknown driver", null);
            }
            if (r.str("communityPostText").trim().isEmpty()) {
                return rc(false, "Please write something to post", null);
            }
            JsonObject post = new JsonObject();
            post.addProperty("postId", store.newId());
            post.addProperty("postById", r.str("communityPostById"));
            post.addProperty("text", r.str("communityPostText").trim());
            post.addProperty("image", r.str("communityPostImage"));
            post.add("likes", new JsonArray());
            post.add("comments", new JsonArray());
            community.getAsJsonArray("posts").add(post);
            return rc(true, "Posted in " + community.get("communityName").getAsString(), null);
        });

        s.on("/api/driver/joinCommunity", r -> {
            JsonObject community = store.find("communities", "communityId", r.str("communityId"));
            if (community == null || Routes.driver(store, r, "joinBy") == null) {
                return rc(false, community == null ? "Unknown community" : "Unknown driver", null);
            }
            JsonArray members = community.getAsJsonArray("members");
            if (Routes.contains(members, r.str("joinBy"))) {
                return rc(false, "You have already joined " + community.get("communityName").getAsString(), null);
            }
            members.add(r.str("joinBy"));
            return rc(true, "You have joined " + community.get("communityName").getAsString(), null);
        });

        s.on("/api/driver/likeUnlikeCommunityPost", r -> {
            JsonObject post = post(store, r.str("communityPostId"));
            if (post == null || Routes.driver(store, r, "likeById") == null) {
                return rc(false, post == null ? "Unknown post" : "Unknown driver", null);
            }
            return rc(true, Routes.toggle(post.getAsJsonArray("likes"), r.str("likeById")) ? "Liked" : "Unliked", null);
        });

        // ---- comments on a community post ----
        s.on("/api/driver/getCommentListByCommunityPostId", r -> {
            JsonObject post = post(store, r.str("communityPostId"));
            if (post == null) {
                return rc(false, "Unknown post", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : post.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("postId", c.get("commentId"));
                item.add("commentById", c.get("commentById"));
                item.add("commentByName", LeaderboardRoutes.name(store, c.get("commentById").getAsString()));
                item.add("commentByImage", LeaderboardRoutes.image(store, c.get("commentById").getAsString()));
                item.add("comment", c.get("comment"));
                item.addProperty("totalLike", c.getAsJsonArray("likes").size());
                list.add(item);
            }
            return rc(true, list.size() + " comments", list);
        });

        s.on("/api/driver/commentOnCommunityPost",
                r -> LeaderboardRoutes.addComment(store, post(store, r.str("communityPostId")), r, "commentById"));
        s.on("/api/driver/editCommunityPostComment", r -> LeaderboardRoutes.editComment(posts(store), r, false));
        s.on("/api/driver/deleteCommunityPostComment", r -> LeaderboardRoutes.editComment(posts(store), r, true));
        s.on("/api/driver/likeUnlikeCommentOnCommunityPost", r -> LeaderboardRoutes.likeComment(store, posts(store), r));
    }

    /** The posts of every community. */
    private static JsonArray posts(Store store) {
        JsonArray posts = new JsonArray();
        for (JsonElement e : store.array("communities")) {
            posts.addAll(e.getAsJsonObject().getAsJsonArray("posts"));
        }
        return posts;
    }

    private static JsonObject post(Store store, String postId) {
        for (JsonElement e : posts(store)) {
            if (e.getAsJsonObject().get("postId").getAsString().equals(postId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
