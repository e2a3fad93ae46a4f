// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The post screen's area of the server stand-in, from seed/postview.json: the posts' details
 * (lbbs/post_details), their replies and sub-replies (lbbs/post_replies, new_reply_plus,
 * new_sub_reply), the users' acts on posts such as collecting (lbbs/bbs_act_add, bbs_act_del;
 * op 1 is collect) and the other posts of a post's channel (lbbs/related_posts). Writers' names,
 * pictures, levels, management levels and blacklisting come from seed/users.json.
 */
public final class PostViewActions implements Area {
    /** Comments closed, in a post's flag bits. */
    private static final int FLAG_NO_COMMENT = 64;

    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** All replies in the order they were written; each holds its post_id and its "subs". */
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The post ids each user acted on, by "uid/op". */
    private final Map<String, Set<String>> acts = new HashMap<>();
    private final JsonObject kinds;
    private final JsonObject award;
    private long nextReplyId;

    public PostViewActions() {
        JsonObject seed = Seed.load("postview");
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            posts.put(p.getAsJsonObject().get("post_id").getAsString(), p.getAsJsonObject());
        }
        for (JsonElement reply : seed.getAsJsonArray("replies")) {
            replies.add(reply.getAsJsonObject());
            nextReplyId = Math.max(nextReplyId, reply.getAsJsonObject().get("reply_id").getAsLong() + 1);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("acts").entrySet()) {
            Set<String> ids = new HashSet<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            acts.put(e.getKey(), ids);
        }
        kinds = seed.getAsJsonObject("kinds");
        award = seed.getAsJsonObject("reply_award");
        for (JsonElement u : Seed.load("users").getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
        }
    }

    @Override
    public void register(ApiServer server) {
        server.register("lbbs/post_details", this::postDetails);
        server.register("lbbs/post_replies", this::postReplies);
        server.register("lbbs/new_reply_plus", this::newReply);
        server.register("lbbs/new_sub_reply", this::newSubReply);
        server.register("lbbs/bbs_act_add", this::addAct);
        server.register("lbbs/bbs_act_del", this::deleteAct);
        server.register("lbbs/related_posts", this::relatedPosts);
    }

    /** post_id, uid (the viewer, may be absent): the post, read once more. */
    private JsonObject postDetails(Request r) {
        JsonObject post = posts.get(r.get("post_id"));
        if (post == null) {
            return Answer.fail("帖子不存在或已被删除");
        }
        int readNum = post.get("read_num").getAsInt() + 1;
        post.addProperty("read_num", readNum);
        JsonObject answer = Answer.ok();
        for (Map.Entry<String, JsonElement> e : post.entrySet()) {
            answer.add(e.getKey(), e.getValue().deepCopy());
        }
        addWriter(answer, post.get("uid").getAsString());
        answer.addProperty("user_level", users.get(post.get("uid").getAsString()).get("grow_level").getAsInt());
        answer.addProperty("kind", kinds.get(post.get("kind_id").getAsString()).getAsString());
        answer.addProperty("read_num", String.valueOf(readNum));
        if (!post.has("content_simple")) {
            answer.add("content_simple", post.get("content"));
        }
        int replyNum = 0;
        int subNum = 0;
        for (JsonObject reply : replies) {
            if (reply.get("post_id").getAsString().equals(r.get("post_id"))) {
                replyNum++;
                subNum += reply.getAsJsonArray("subs").size();
            }
        }
        answer.addProperty("reply_num", replyNum);
        answer.addProperty("subr_num", subNum);
        JsonObject viewer = users.get(r.get("uid"));
        answer.addProperty("collect", viewer != null && actsOf(r.get("uid"), "1").contains(r.get("post_id")));
        answer.addProperty("pm", viewer == null ? -1 : viewer.get("manage_level").getAsInt());
        return answer;
    }

    /** post_id, begin, plen, desc: a page of the post's replies, oldest first (newest first when desc). */
    private JsonObject postReplies(Request r) {
        String postId = r.get("post_id");
        if (!posts.containsKey(postId)) {
            return Answer.fail("帖子不存在或已被删除");
        }
        List<JsonObject> ofPost = new ArrayList<>();
        for (JsonObject reply : replies) {
            if (reply.get("post_id").getAsString().equals(postId)) {
                ofPost.add(reply);
            }
        }
        if ("true".equals(r.get("desc"))) {
            Collections.reverse(ofPost);
        }
        JsonArray list = new JsonArray();
        for (JsonObject reply : Answer.page(ofPost, r)) {
            JsonObject item = written(reply);
            item.addProperty("reply_id", reply.get("reply_id").getAsLong());
            JsonArray subs = new JsonArray();
            for (JsonElement sub : reply.getAsJsonArray("subs")) {
                subs.add(written(sub.getAsJsonObject()));
            }
            item.add("sub_replies", subs);
            list.add(item);
        }
        JsonObject answer = Answer.ok();
        answer.add("list", list);
        return answer;
    }

    /** post_id, content, uid, img_ids, to_uid (and the writer's place): appends a reply and awards it. */
    private JsonObject newReply(Request r) {
        JsonObject post = posts.get(r.get("post_id"));
        String refused = refuse(post, r);
        if (refused != null) {
            return Answer.fail(refused);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("reply_id", nextReplyId++);
        reply.addProperty("post_id", r.get("post_id"));
        reply.addProperty("uid", r.get("uid"));
        reply.addProperty("content", r.get("content"));
        reply.addProperty("create_time", System.currentTimeMillis() / 1000);
        reply.addProperty("img_ids", r.get("img_ids"));
        reply.addProperty("to_uid", r.get("to_uid"));
        reply.add("subs", new JsonArray());
        replies.add(reply);
        JsonObject answer = Answer.ok();
        answer.add("exp", award.get("exp"));
        answer.add("point", award.get("point"));
        answer.add("reply_id", reply.get("reply_id"));
        answer.add("create_time", reply.get("create_time"));
        return answer;
    }

    /** reply_id, post_id, content, uid: appends a sub-reply to the reply. */
    private JsonObject newSubReply(Request r) {
        JsonObject reply = null;
        for (JsonObject candidate : replies) {
            if (candidate.get("reply_id").getAsString().equals(r.get("reply_id"))
                    && candidate.get("post_id").getAsString().equals(r.get("post_id"))) {
                reply = candidate;
            }
        }
        if (reply == null) {
            return Answer.fail("评论不存在");
        }
        String refused = refuse(posts.get(r.get("post_id")), r);
        if (refused != null) {
            return Answer.fail(refused);
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("uid", r.get("uid"));
        sub.addProperty("content", r.get("content"));
        sub.addProperty("create_time", System.currentTimeMillis() / 1000);
        reply.getAsJsonArray("subs").add(sub);
        JsonObject answer = Answer.ok();
        answer.add("reply_id", reply.get("reply_id"));
        answer.add("create_time", sub.get("create_time"));
        return answer;
    }

    /** Why the reply (post, uid, content) is refused, or null when it may be written. */
    private String refuse(JsonObject post, Request r) {
        JsonObject user = users.get(r.get("uid"));
        if (post == null) {
            return "帖子不存在或已被删除";
        } else if (user == null) {
            return "请先登录";
        } else if (user.get("in_blacklist").getAsBoolean()) {
            return "你已被禁止发言";
        } else if ((post.get("flag").getAsInt() & FLAG_NO_COMMENT) != 0) {
            return "该帖子已关闭评论";
        } else if (r.get("content") == null || r.get("content").trim().isEmpty()) {
            return "评论内容不能为空";
        }
        return null;
    }

    /** post_id, uid, op, act_kind: records the user's act (op) on the post. */
    private JsonObject addAct(Request r) {
        if (!posts.containsKey(r.get("post_id")) || !users.containsKey(r.get("uid"))) {
            return Answer.fail("帖子或用户不存在");
        }
        Set<String> ids = actsOf(r.get("uid"), r.get("op"));
        if (!ids.add(r.get("post_id"))) {
            return Answer.fail("已经收藏过了");
        }
        acts.put(r.get("uid") + "/" + r.get("op"), ids);
        return Answer.ok();
    }

    /** post_id, uid, op, act_kind: removes the user's act (op) on the post. */
    private JsonObject deleteAct(Request r) {
        if (!actsOf(r.get("uid"), r.get("op")).remove(r.get("post_id"))) {
            return Answer.fail("没有这条记录");
        }
        return Answer.ok();
    }

    private Set<String> actsOf(String uid, String op) {
        Set<String> ids = acts.get(uid + "/" + op);
        return ids == null ? new HashSet<String>() : ids;
    }

    /** post_id, kind_id (else the post's), begin, plen: the channel's other posts, in short form. */
    private JsonObject relatedPosts(Request r) {
        JsonObject post = posts.get(r.get("post_id"));
        String kindId = r.get("kind_id") != null ? r.get("kind_id") : post == null ? null : post.get("kind_id").getAsString();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            if (p.get("kind_id").getAsString().equals(kindId) && p != post) {
                others.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : Answer.page(others, r)) {
            JsonObject item = new JsonObject();
            item.add("post_id", p.get("post_id"));
            item.add("kind_id", p.get("kind_id"));
            item.add("bbs_kind", kinds.get(kindId));
            item.add("subject", p.get("subject"));
            item.add("create_time", p.get("create_time"));
            addWriter(item, p.get("uid").getAsString());
            list.add(item);
        }
        JsonObject answer = Answer.ok();
        answer.add("list", list);
        return answer;
    }

    /** A reply or sub-reply as listed: its writer, content and time. */
    private JsonObject written(JsonObject reply) {
        JsonObject item = new JsonObject();
        addWriter(item, reply.get("uid").getAsString());
        item.add("content", reply.get("content"));
        item.add("create_time", reply.get("create_time"));
        return item;
    }

    private void addWriter(JsonObject item, String uid) {
        JsonObject user = users.get(uid);
        item.addProperty("uid", uid);
        item.add("user_name", user.get("user_name"));
        item.add("tx_id", user.get("head_pic_id"));
    }
}
