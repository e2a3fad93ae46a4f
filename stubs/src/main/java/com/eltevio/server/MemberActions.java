// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member area of the server stand-in, from seed/members.json: the community's members with
 * its managers (app/app_shequn_list, app/app_shequn_search), the private messages between members
 * (sns/user_all_msgs, sns/app_user_chat_list) and batch sends from one member to the others of its
 * app (app/send_msg), each delivered as messages and answered with the number of receivers.
 */
public final class MemberActions implements Area {

    /** Members by uid, in the seed's order; "manager" marks those sent in m_list. */
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Private messages, oldest first: msg_id, from_uid, to_uid, save_time_i, msgX. */
    private final List<JsonObject> messages = new ArrayList<>();
    private int nextMsgId;

    public MemberActions() {
        JsonObject seed = Seed.load("members");
        for (JsonElement m : seed.getAsJsonArray("members")) {
            members.put(m.getAsJsonObject().get("uid").getAsString(), m.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            messages.add(m.getAsJsonObject());
        }
        nextMsgId = seed.get("next_msg_id").getAsInt();
    }

    @Override
    public void register(ApiServer server) {
        server.register("app/app_shequn_list", this::memberList);
        server.register("app/app_shequn_search", this::searchMembers);
        server.register("sns/user_all_msgs", this::userMessages);
        server.register("sns/app_user_chat_list", this::allMessages);
        server.register("app/send_msg", this::sendToAll);
    }

    /** The member as the member list shows it (without the manager mark). */
    private static JsonObject row(JsonObject member) {
        JsonObject row = member.deepCopy();
        row.remove("manager");
        return row;
    }

    private List<JsonObject> membersOf(String appKind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : members.values()) {
            if (m.get("app_kind").getAsString().equals(appKind)) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * app_kind, begin, plen: the managers in m_list on the first page only (the app puts them in
     * front of every page it gets), the other members paged in user_list, user_count of those.
     */
    private JsonObject memberList(Request r) {
        JsonArray managers = new JsonArray();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject m : membersOf(r.get("app_kind"))) {
            if (m.get("manager").getAsBoolean()) {
                managers.add(row(m));
            } else {
                others.add(m);
            }
        }
        JsonArray users = new JsonArray();
        for (JsonObject m : Answer.page(others, r)) {
            users.add(row(m));
        }
        JsonObject answer = Answer.ok();
        answer.add("m_list", r.getInt("begin", 0) == 0 ? managers : new JsonArray());
        answer.add("user_list", users);
        answer.addProperty("user_count", others.size());
        return answer;
    }

    /** app_kind, search, begin, plen: members whose nick contains search or whose uid is search. */
    private JsonObject searchMembers(Request r) {
        String key = r.get("search") == null ? "" : r.get("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : membersOf(r.get("app_kind"))) {
            if (m.get("user_name").getAsString().contains(key) || m.get("uid").getAsString().equals(key)) {
                found.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Answer.page(found, r)) {
            list.add(row(m));
        }
        return Answer.list(list);
    }

    /** The messages, newest first; those of the same second by message id, the later first. */
    private List<JsonObject> newestFirst() {
        List<JsonObject> list = new ArrayList<>(messages);
        list.sort(Comparator.<JsonObject>comparingLong(m -> m.get("save_time_i").getAsLong())
                .thenComparingLong(m -> m.get("msg_id").getAsLong()).reversed());
        return list;
    }

    /** to_uid, begin, plen: messages to or from the user, newest first; uid, tx_id, user_name name the other party. */
    private JsonObject userMessages(Request r) {
        String uid = r.get("to_uid");
        if (!members.containsKey(uid)) {
            return Answer.fail("unknown user: " + uid);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : newestFirst()) {
            String from = m.get("from_uid").getAsString();
            String to = m.get("to_uid").getAsString();
            if (from.equals(uid) || to.equals(uid)) {
                JsonObject other = members.get(from.equals(uid) ? to : from);
                JsonObject item = new JsonObject();
                item.add("uid", other.get("uid"));
                item.add("tx_id", other.get("tx_id"));
                item.add("user_name", other.get("user_name"));
                item.add("save_time_i", m.get("save_time_i"));
                item.add("msgX", m.get("msgX"));
                mine.add(item);
            }
        }
        JsonArray list = new JsonArray();
        Answer.page(mine, r).forEach(list::add);
        return Answer.list(list);
    }

    /** begin, plen: all private messages, newest first, with sender (from_) and receiver (to_). */
    private JsonObject allMessages(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : Answer.page(newestFirst(), r)) {
            JsonObject from = members.get(m.get("from_uid").getAsString());
            JsonObject to = members.get(m.get("to_uid").getAsString());
            JsonObject item = new JsonObject();
            item.add("from_uid", from.get("uid"));
            item.add("from_tx_id", from.get("tx_id"));
            item.add("from_user_name", from.get("user_name"));
            item.add("to_tx_id", to.get("tx_id"));
            item.add("to_user_name", to.get("user_name"));
            item.add("save_time_i", m.get("save_time_i"));
            item.add("msgX", m.get("msgX"));
            list.add(item);
        }
        return Answer.list(list);
    }

    /** msg, xid, xlen, xkind, phone_uid, uid: delivers msg to the other members of uid's app; count is how many got it. */
    private JsonObject sendToAll(Request r) {
        String uid = r.get("uid");
        String msg = r.get("msg");
        if (!members.containsKey(uid)) {
            return Answer.fail("unknown user: " + uid);
        }
        if (msg == null || msg.isEmpty()) {
            return Answer.fail("empty message");
        }
        long now = System.currentTimeMillis() / 1000;
        int count = 0;
        for (JsonObject member : membersOf(members.get(uid).get("app_kind").getAsString())) {
            String to = member.get("uid").getAsString();
            if (!to.equals(uid)) {
                JsonObject m = new JsonObject();
                m.addProperty("msg_id", String.valueOf(nextMsgId++));
                m.addProperty("from_uid", uid);
                m.addProperty("to_uid", to);
                m.addProperty("save_time_i", now);
                m.addProperty("msgX", msg);
                messages.add(m);
                count++;
            }
        }
        JsonObject answer = Answer.ok();
        answer.addProperty("count", count);
        return answer;
    }
}
