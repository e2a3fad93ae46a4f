// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The posts area of the server stand-in, from seed/posts.json (the posts and the kinds' names) and
 * the authors in seed/users.json. Lists posts in their short form (PostsSimpleInfo), paged by
 * begin/plen: by last activity (lbbs/new_posts_action2), by heat (lbbs/hot_posts2) and, of the
 * posts with images, by creation (lbbs/new_posts_imgs).
 */
public final class PostActions implements Area {
    /** The summary of a post is the start of its content, at most this many characters. */
    private static final int SIMPLE_LENGTH = 60;

    private final List<JsonObject> posts = new ArrayList<>();
    private final JsonObject kinds;
    private final Map<String, JsonObject> users = new HashMap<>();

    public PostActions() {
        JsonObject seed = Seed.load("posts");
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            posts.add(p.getAsJsonObject());
        }
        kinds = seed.getAsJsonObject("kinds");
        for (JsonElement u : Seed.load("users").getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
        }
    }

    @Override
    public void register(ApiServer server) {
        server.register("lbbs/new_posts_action2", this::newPostsAction);
        server.register("lbbs/hot_posts2", this::hotPosts);
        server.register("lbbs/new_posts_imgs", this::newPostsWithImages);
    }

    /** The posts, the most recent activity (the post or its latest reply) first. */
    private JsonObject newPostsAction(Request r) {
        return list(r, posts, Comparator.comparingLong((JsonObject p) -> p.get("action_time").getAsLong()).reversed());
    }

    /** The posts, the hottest first: praises, replies and sub-replies counted together; at equal heat the more recently active. */
    private JsonObject hotPosts(Request r) {
        Comparator<JsonObject> byHeat = Comparator.comparingInt(p -> p.get("praise_num").getAsInt()
                + p.get("reply_num").getAsInt() + p.get("subr_num").getAsInt());
        return list(r, posts, byHeat.thenComparingLong(p -> p.get("action_time").getAsLong()).reversed());
    }

    /** The posts that have images, the newest first. */
    private JsonObject newPostsWithImages(Request r) {
        List<JsonObject> withImages = new ArrayList<>();
        for (JsonObject p : posts) {
            if (p.getAsJsonArray("img_list").size() > 0) {
                withImages.add(p);
            }
        }
        return list(r, withImages, Comparator.comparingLong((JsonObject p) -> p.get("create_time").getAsLong()).reversed());
    }

    /** {"list": [...]}: the posts in that order, the page begin/plen of them, in their short form. */
    private JsonObject list(Request r, List<JsonObject> selected, Comparator<JsonObject> order) {
        List<JsonObject> sorted = new ArrayList<>(selected);
        sorted.sort(order);
        JsonArray list = new JsonArray();
        for (JsonObject p : Answer.page(sorted, r)) {
            list.add(simpleInfo(p, r));
        }
        JsonObject answer = Answer.ok();
        answer.add("list", list);
        return answer;
    }

    /**
     * The PostsSimpleInfo keys of a post: its own values, the kind's name as bbs_kind, the author's
     * name, head image (tx_id) and level, and pm = the author manages the post's kind. The images
     * come with need_imgs=yes, the flag bits (post_flag) with need_flag=true.
     */
    private JsonObject simpleInfo(JsonObject p, Request r) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"post_id", "kind_id", "subject", "create_time", "praise_num", "reply_num", "subr_num", "user_group"}) {
            o.add(key, p.get(key));
        }
        String kindId = p.get("kind_id").getAsString();
        o.add("bbs_kind", kinds.get(kindId));
        String content = p.get("content").getAsString();
        o.addProperty("simple", content.length() > SIMPLE_LENGTH ? content.substring(0, SIMPLE_LENGTH) : content);
        JsonObject author = users.get(p.get("uid").getAsString());
        o.add("user_name", author.get("user_name"));
        o.add("tx_id", author.get("head_pic_id"));
        o.add("user_level", author.get("grow_level"));
        o.addProperty("pm", author.getAsJsonArray("managed_kind_ids").contains(p.get("kind_id")));
        if ("yes".equals(r.get("need_imgs"))) {
            o.add("img_list", p.get("img_list"));
        }
        if ("true".equals(r.get("need_flag"))) {
            o.add("post_flag", p.get("flag"));
        }
        return o;
    }
}
