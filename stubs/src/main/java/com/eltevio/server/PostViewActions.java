// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The posts' area of the server stand-in, from seed/postview.json: the posts in short form for
 * the square's lists (lbbs/new_posts_action2 by last activity, lbbs/hot_posts2 by heat,
 * lbbs/new_posts_imgs the posts with images), the posts' details
 * (lbbs/post_details), their replies and sub-replies (lbbs/post_replies, new_reply_plus,
 * new_sub_reply), the users' acts on posts such as collecting (lbbs/bbs_act_add, bbs_act_del;
 * op 1 is collect, 2 is praise) and the other posts of a post's channel (lbbs/related_posts); the
 * managing of posts: flags (lbbs/update_post_state), top, recommend, slide and template marks
 * (lbbs/post_mark), deleting (lbbs/del_post), moving to another channel (lbbs/kinds_list,
 * lbbs/move_post); pushes per month against the app's quota (im_push/app_push_count,
 * post_im_push) and orders of service and goods posts (date/create_order, left unpaid). Writers'
 * names, pictures, levels, management levels and blacklisting come from seed/users.json, the
 * channels' names from seed/channels.json.
 */
public final class PostViewActions implements Area {
    /** Comments closed, in a post's flag bits. */
    private static final int FLAG_NO_COMMENT = 64;
    /** The marks lbbs/post_mark sets; the "_post" ones are true or false. */
    private static final List<String> MARKS = Arrays.asList("top_flag", "tj_post", "slide_post", "template");

    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** All replies in the order they were written; each holds its post_id and its "subs". */
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The post ids each user acted on, by "uid/op". */
    private final Map<String, Set<String>> acts = new HashMap<>();
    /** The channels' names by id, from seed/channels.json. */
    private final JsonObject kinds;
    private final JsonObject award;
    private final JsonObject pushQuota;
    private final JsonArray pushes;
    private final List<JsonObject> orders = new ArrayList<>();
    private long nextReplyId;
    private int nextOrderId;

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
        kinds = new JsonObject();
        for (JsonElement c : Seed.load("channels").getAsJsonArray("channels")) {
            kinds.add(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("title"));
        }
        award = seed.getAsJsonObject("reply_award");
        pushQuota = seed.getAsJsonObject("push_quota");
        pushes = seed.getAsJsonArray("pushes");
        nextOrderId = seed.get("next_order_id").getAsInt();
        for (JsonElement u : Seed.load("users").getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
        }
    }

    @Override
    public void register(ApiServer server) {
        server.register("lbbs/new_posts_action2", this::newPostsAction);
        server.register("lbbs/hot_posts2", this::hotPosts);
        server.register("lbbs/new_posts_imgs", this::newPostsWithImages);
        server.register("lbbs/post_details", this::postDetails);
        server.register("lbbs/post_replies", this::postReplies);
        server.register("lbbs/new_reply_plus", this::newReply);
        server.register("lbbs/new_sub_reply", this::newSubReply);
        server.register("lbbs/bbs_act_add", this::addAct);
        server.register("lbbs/bbs_act_del", this::deleteAct);
        server.register("lbbs/related_posts", this::relatedPosts);
        server.register("lbbs/update_post_state", this::updatePostState);
        server.register("lbbs/post_mark", this::markPost);
        server.register("lbbs/del_post", this::deletePost);
        server.register("lbbs/kinds_list", this::kindsList);
        server.register("lbbs/move_post", this::movePost);
        server.register("im_push/app_push_count", this::pushCount);
        server.register("im_push/post_im_push", this::push);
        server.register("date/create_order", this::createOrder);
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
        answer.addProperty("post_flag", String.valueOf(post.get("flag").getAsInt()));
        if (!post.has("content_simple")) {
            answer.add("content_simple", post.get("content"));
        }
        addCounts(answer, post);
        JsonObject viewer = users.get(r.get("uid"));
        answer.addProperty("collect", viewer != null && actsOf(r.get("uid"), "1").contains(r.get("post_id")));
        answer.addProperty("pm", viewer == null ? -1 : viewer.get("manage_level").getAsInt());
        return answer;
    }

    /**
     * Adds the post's counts, computed from the replies and acts: reply_num, subr_num, praise_num,
     * and action_time (the post's or its latest reply's creation).
     */
    private void addCounts(JsonObject answer, JsonObject post) {
        String postId = post.get("post_id").getAsString();
        int replyNum = 0;
        int subNum = 0;
        long actionTime = post.get("create_time").getAsLong();
        for (JsonObject reply : replies) {
            if (reply.get("post_id").getAsString().equals(postId)) {
                replyNum++;
                subNum += reply.getAsJsonArray("subs").size();
                actionTime = Math.max(actionTime, reply.get("create_time").getAsLong());
            }
        }
        int praises = 0;
        for (Map.Entry<String, Set<String>> e : acts.entrySet()) {
            if (e.getKey().endsWith("/2") && e.getValue().contains(postId)) {
                praises++;
            }
        }
        answer.addProperty("reply_num", replyNum);
        answer.addProperty("subr_num", subNum);
        answer.addProperty("praise_num", praises);
        answer.addProperty("action_time", actionTime);
    }

    /** The posts, the most recent activity (the post or its latest reply) first. */
    private JsonObject newPostsAction(Request r) {
        return postList(r, false, "action_time");
    }

    /** The posts, the hottest first: praises, replies and sub-replies counted together. */
    private JsonObject hotPosts(Request r) {
        return postList(r, false, "heat");
    }

    /** The posts that have images, the newest first. */
    private JsonObject newPostsWithImages(Request r) {
        return postList(r, true, "create_time");
    }

    /**
     * {"list": [...]}: the posts (only those with images when imagesOnly) in their short form
     * (PostsSimpleInfo), by the key given, the largest first (then the most recently active),
     * paged by begin/plen. The images come with need_imgs=yes, the flag bits with need_flag=true.
     */
    private JsonObject postList(Request r, boolean imagesOnly, final String orderKey) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            JsonObject item = new JsonObject();
            addCounts(item, p);
            item.addProperty("heat", item.get("reply_num").getAsInt() + item.get("subr_num").getAsInt()
                    + item.get("praise_num").getAsInt());
            JsonArray images = new JsonArray();
            if (p.has("img_ids")) {
                for (String id : p.get("img_ids").getAsString().split(",")) {
                    images.add(id);
                }
            }
            if (imagesOnly && images.size() == 0) {
                continue;
            }
            for (String key : new String[] {"post_id", "kind_id", "subject", "create_time"}) {
                item.add(key, p.get(key));
            }
            item.add("bbs_kind", kinds.get(p.get("kind_id").getAsString()));
            item.add("simple", p.has("content_simple") ? p.get("content_simple") : p.get("content"));
            addWriter(item, p.get("uid").getAsString());
            item.addProperty("user_level", users.get(p.get("uid").getAsString()).get("grow_level").getAsInt());
            item.addProperty("pm", users.get(p.get("uid").getAsString()).getAsJsonArray("managed_kind_ids").contains(p.get("kind_id")));
            if ("yes".equals(r.get("need_imgs"))) {
                item.add("img_list", images);
            }
            if ("true".equals(r.get("need_flag"))) {
                item.addProperty("post_flag", String.valueOf(p.get("flag").getAsInt()));
            }
            items.add(item);
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byKey = Long.compare(b.get(orderKey).getAsLong(), a.get(orderKey).getAsLong());
                return byKey != 0 ? byKey : Long.compare(b.get("action_time").getAsLong(), a.get("action_time").getAsLong());
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject item : Answer.page(items, r)) {
            list.add(item);
        }
        return Answer.list(list);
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
        return Answer.list(list);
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
            return Answer.fail("1".equals(r.get("op")) ? "已经收藏过了" : "已经赞过了");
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
        return Answer.list(list);
    }

    /**
     * Why the user (uid) may not manage the post, or null when they may: managers (manage_level
     * other than -1) may, and the writer too when writerMay.
     */
    private String refuseManage(JsonObject post, String uid, boolean writerMay) {
        JsonObject user = users.get(uid);
        if (post == null) {
            return "帖子不存在或已被删除";
        } else if (user == null) {
            return "请先登录";
        } else if (user.get("manage_level").getAsInt() == -1 && !(writerMay && uid.equals(post.get("uid").getAsString()))) {
            return "没有权限";
        }
        return null;
    }

    /** post_id, uid, flag: sets the post's flag bits (1 top, 2 essence, 4 hot, 64 comments closed). */
    private JsonObject updatePostState(Request r) {
        JsonObject post = posts.get(r.get("post_id"));
        String refused = refuseManage(post, r.get("uid"), false);
        if (refused != null) {
            return Answer.fail(refused);
        }
        post.addProperty("flag", r.getInt("flag", 0));
        return Answer.ok();
    }

    /** post_id, uid, mark (one of MARKS), value: sets the mark; the writer may set "template". */
    private JsonObject markPost(Request r) {
        String mark = r.get("mark");
        JsonObject post = posts.get(r.get("post_id"));
        String refused = MARKS.contains(mark) ? refuseManage(post, r.get("uid"), "template".equals(mark)) : "未知的设置";
        if (refused != null) {
            return Answer.fail(refused);
        }
        if (mark.endsWith("_post")) {
            post.addProperty(mark, r.getInt("value", 0) != 0);
        } else {
            post.addProperty(mark, r.getInt("value", 0));
        }
        return Answer.ok();
    }

    /** post_id, uid: deletes the post and its replies (its writer or a manager). */
    private JsonObject deletePost(Request r) {
        String refused = refuseManage(posts.get(r.get("post_id")), r.get("uid"), true);
        if (refused != null) {
            return Answer.fail(refused);
        }
        posts.remove(r.get("post_id"));
        replies.removeIf(reply -> reply.get("post_id").getAsString().equals(r.get("post_id")));
        return Answer.ok();
    }

    /** app_kind: the channels a post can be moved to. */
    private JsonObject kindsList(Request r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : kinds.entrySet()) {
            JsonObject kind = new JsonObject();
            kind.addProperty("kind_id", e.getKey());
            kind.add("title", e.getValue());
            list.add(kind);
        }
        return Answer.list(list);
    }

    /** post_id, uid, kind_id: moves the post to the channel. */
    private JsonObject movePost(Request r) {
        JsonObject post = posts.get(r.get("post_id"));
        String refused = kinds.has(r.get("kind_id")) ? refuseManage(post, r.get("uid"), false) : "频道不存在";
        if (refused != null) {
            return Answer.fail(refused);
        }
        post.addProperty("kind_id", r.get("kind_id"));
        return Answer.ok();
    }

    /** The app's pushes of this month. */
    private int monthPushes(String appKind) {
        int count = 0;
        for (JsonElement p : pushes) {
            JsonObject push = p.getAsJsonObject();
            if (push.get("app_kind").getAsString().equals(appKind)
                    && push.get("month").getAsString().equals(YearMonth.now().toString())) {
                count++;
            }
        }
        return count;
    }

    /** app_kind: this month's pushes (month_count) and the monthly quota (push_count, -1 unlimited). */
    private JsonObject pushCount(Request r) {
        if (!pushQuota.has(r.get("app_kind"))) {
            return Answer.fail("应用不存在");
        }
        JsonObject answer = Answer.ok();
        answer.addProperty("month_count", monthPushes(r.get("app_kind")));
        answer.add("push_count", pushQuota.get(r.get("app_kind")));
        return answer;
    }

    /** post_id, subject, content, app_kind, uid, to_uid: a manager's push of the post, within the quota. */
    private JsonObject push(Request r) {
        String appKind = r.get("app_kind");
        String refused = pushQuota.has(appKind) ? refuseManage(posts.get(r.get("post_id")), r.get("uid"), false) : "应用不存在";
        if (refused == null && (isEmpty(r.get("subject")) || isEmpty(r.get("content")))) {
            refused = "推送的标题和内容不能为空";
        } else if (refused == null && pushQuota.get(appKind).getAsInt() != -1
                && monthPushes(appKind) >= pushQuota.get(appKind).getAsInt()) {
            refused = "本月推送已达上限";
        }
        if (refused != null) {
            return Answer.fail(refused);
        }
        JsonObject push = new JsonObject();
        push.addProperty("app_kind", appKind);
        push.addProperty("month", YearMonth.now().toString());
        for (String key : new String[] {"post_id", "uid", "to_uid", "subject", "content"}) {
            push.addProperty(key, r.get(key));
        }
        pushes.add(push);
        return Answer.ok();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * post_id, uid, phone: an unpaid order of a service (k_status 256) or goods post (512, one of
     * its stock), by another user than its writer.
     */
    private JsonObject createOrder(Request r) {
        JsonObject post = posts.get(r.get("post_id"));
        int kStatus = post == null ? 0 : post.get("k_status").getAsInt();
        String refused = null;
        if (kStatus != 256 && kStatus != 512) {
            refused = "该帖子不能下单";
        } else if (!users.containsKey(r.get("uid"))) {
            refused = "请先登录";
        } else if (r.get("uid").equals(post.get("uid").getAsString())) {
            refused = "不能预约或购买自己发布的内容";
        } else if (kStatus == 512 && post.get("post_num").getAsInt() <= 0) {
            refused = "当前商品无库存";
        }
        if (refused != null) {
            return Answer.fail(refused);
        }
        if (kStatus == 512) {
            post.addProperty("post_num", post.get("post_num").getAsInt() - 1);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", nextOrderId);
        order.addProperty("order_sn", String.format("DS%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(), nextOrderId++ % 10000));
        order.addProperty("post_id", r.get("post_id"));
        order.addProperty("buyer_uid", r.get("uid"));
        order.addProperty("seller_uid", post.get("uid").getAsString());
        order.addProperty("phone", r.get("phone"));
        order.addProperty("status", "unpaid");
        orders.add(order);
        JsonObject answer = Answer.ok();
        answer.add("order_id", order.get("order_id"));
        answer.add("order_sn", order.get("order_sn"));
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
