// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The channel area of the server stand-in, from seed/channels.json: channels by kind and class
 * (pindao/pindao_api, pindao/pindao_class_api), the channel tab's groups and sort info
 * (pindao/pindao_api without k_status, pindao/pindao_sort_info), membership toggles
 * (sns/join_group), permission checks from each channel's rules (pindao/check_permission) and the
 * business check (business/check_business). A channel's managers are the users whose
 * managed_kind_ids in seed/users.json name it.
 */
public final class ChannelActions implements Area {

    private final JsonObject seed;
    private final List<JsonObject> channels = new ArrayList<>();
    /** "uid/channel id" of each manager. */
    private final Set<String> managers = new HashSet<>();

    public ChannelActions() {
        seed = Seed.load("channels");
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            channels.add(c.getAsJsonObject());
        }
        for (JsonElement u : Seed.load("users").getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            for (JsonElement id : user.getAsJsonArray("managed_kind_ids")) {
                managers.add(user.get("uid").getAsString() + "/" + id.getAsString());
            }
        }
    }

    @Override
    public void register(ApiServer server) {
        server.register("pindao/pindao_api", this::kindChannels);
        server.register("pindao/pindao_class_api", this::classChannels);
        server.register("pindao/pindao_sort_info", this::sortInfo);
        server.register("sns/join_group", this::joinGroup);
        server.register("pindao/check_permission", this::checkPermission);
        server.register("business/check_business", this::checkBusiness);
    }

    /**
     * k_status, begin, plen: the page of the channels of that kind. Without k_status: the groups
     * of the channel tab, the kinds (type 0), the classes (type 1) and the joined group (type 2)
     * last.
     */
    private JsonObject kindChannels(Request r) {
        String kind = r.get("k_status");
        if (kind == null) {
            JsonArray groups = new JsonArray();
            for (JsonElement k : seed.getAsJsonArray("kinds")) {
                groups.add(group(0, k.getAsJsonObject().get("title").getAsString(), "k_status", k.getAsJsonObject().get("k_status")));
            }
            for (JsonElement c : seed.getAsJsonArray("classes")) {
                groups.add(group(1, c.getAsJsonObject().get("title").getAsString(), "class_id", c.getAsJsonObject().get("id")));
            }
            groups.add(group(2, seed.get("joined_title").getAsString(), null, null));
            return Answer.list(groups);
        }
        return Answer.list(Answer.page(select("k_status", kind), r));
    }

    private static JsonObject group(int type, String title, String key, JsonElement value) {
        JsonObject g = new JsonObject();
        g.addProperty("type", type);
        g.addProperty("title", title);
        if (key != null) {
            g.add(key, value);
        }
        return g;
    }

    /** class_id, begin, plen: the page of the channels of that class. */
    private JsonObject classChannels(Request r) {
        String classId = r.get("class_id");
        if (classId == null) {
            return Answer.fail("no class_id");
        }
        return Answer.list(Answer.page(select("class_id", classId), r));
    }

    /**
     * The grid's data: the classes, the official channels (pinned ones first) and the custom
     * channels.
     */
    private JsonObject sortInfo(Request r) {
        JsonObject answer = Answer.ok();
        answer.add("classify_list", seed.getAsJsonArray("classes").deepCopy());
        JsonArray official = new JsonArray();
        for (String top : new String[]{"true", "false"}) {
            for (JsonElement c : select("top_pindao", top)) {
                if (!c.getAsJsonObject().get("custom").getAsBoolean()) {
                    official.add(c);
                }
            }
        }
        answer.add("list", official);
        answer.add("custom_list", select("custom", "true"));
        return answer;
    }

    /** uid, kind_id: joins the user to the channel, or takes the user out when already in. */
    private JsonObject joinGroup(Request r) {
        String uid = r.get("uid");
        JsonObject channel = channel(r.get("kind_id"));
        if (uid == null || uid.isEmpty()) {
            return Answer.fail("请先登录");
        }
        if (channel == null) {
            return Answer.fail("频道不存在");
        }
        JsonArray members = channel.getAsJsonArray("members");
        boolean joined = members.remove(new JsonPrimitive(uid));
        if (!joined) {
            members.add(uid);
        }
        JsonObject answer = Answer.ok();
        answer.addProperty("msg", joined ? "已退出" : "已加入");
        return answer;
    }

    /**
     * uid, kind_id, act (browse_post or create_post): whether the channel's rule for the act
     * ("browse" or "post": all, member or manager) lets the user.
     */
    private JsonObject checkPermission(Request r) {
        String uid = r.get("uid");
        JsonObject channel = channel(r.get("kind_id"));
        if (channel == null) {
            return Answer.fail("频道不存在");
        }
        String act = r.get("act");
        String rule = channel.get("create_post".equals(act) ? "post" : "browse").getAsString();
        String what = "create_post".equals(act) ? "发帖" : "浏览";
        boolean manager = managers.contains(uid + "/" + channel.get("id").getAsString());
        if (rule.equals("all") || manager) {
            return Answer.ok();
        }
        if (rule.equals("member")) {
            return channel.getAsJsonArray("members").contains(new JsonPrimitive(String.valueOf(uid)))
                    ? Answer.ok() : Answer.fail("加入频道后才能" + what);
        }
        return Answer.fail("只有频道管理员才能" + what);
    }

    /** k_status: whether the business feature is open for channels of this kind. */
    private JsonObject checkBusiness(Request r) {
        for (JsonElement k : seed.getAsJsonArray("business_kinds")) {
            if (k.getAsInt() == r.getInt("k_status", 0)) {
                return Answer.ok();
            }
        }
        return Answer.fail("商家功能暂未开通");
    }

    private JsonObject channel(String id) {
        for (JsonObject c : channels) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The channels whose key has the value, as the app sees them: without rules and members, with
     * kind_id the id.
     */
    private JsonArray select(String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels) {
            if (c.get(key).getAsString().equals(value)) {
                JsonObject view = c.deepCopy();
                view.remove("members");
                view.remove("browse");
                view.remove("post");
                view.add("kind_id", c.get("id"));
                out.add(view);
            }
        }
        return out;
    }
}
