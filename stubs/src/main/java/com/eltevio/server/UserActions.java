// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user area of the server stand-in, from seed/users.json: user records (c/get_user_info,
 * c/login_website, sns/save_tx_imgid), date/service orders (date/date_unread_count), the app records and settings
 * (app/app_info, app/get_app_setting_key) and images, uploaded (comm/comm_up_img) and served
 * (comm/img).
 */
public final class UserActions implements Area {

    /**
     * User records by uid, as in the seed; "friends" stands where the answer's friend_count goes,
     * and "pwd", the password, is never answered.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final JsonObject seed;
    /** Uploaded images by img_id. */
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextImgId;

    public UserActions() {
        seed = Seed.load("users");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
        }
        nextImgId = seed.get("next_img_id").getAsInt();
    }

    @Override
    public void register(ApiServer server) {
        server.register("c/get_user_info", this::getUserInfo);
        server.register("c/login_website", this::loginWebsite);
        server.register("date/date_unread_count", this::dateUnreadCount);
        server.register("app/app_info", this::appInfo);
        server.register("app/get_app_setting_key", this::appSettingKey);
        server.register("comm/comm_up_img", this::uploadImage);
        server.registerBytes("comm/img", r -> images.get(r.get("img_id")));
        server.register("sns/save_tx_imgid", this::saveHeadImage);
    }

    /** phone_uid, all_info: the user's record, with friend_count counted from the friends list. */
    private JsonObject getUserInfo(Request r) {
        String uid = r.get("phone_uid");
        JsonObject user = users.get(uid);
        if (user == null) {
            return Answer.fail("unknown user: " + uid);
        }
        return userInfo(user);
    }

    /** user (a user's phone or uid), pwd: that user's record, as c/get_user_info answers it. */
    private JsonObject loginWebsite(Request r) {
        String account = r.get("user");
        for (JsonObject user : users.values()) {
            if (user.get("uid").getAsString().equals(account) || user.get("phone").getAsString().equals(account)) {
                return user.get("pwd").getAsString().equals(r.get("pwd")) ? userInfo(user) : Answer.fail("wrong password");
            }
        }
        return Answer.fail("unknown account: " + account);
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject answer = Answer.ok();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (e.getKey().equals("friends")) {
                answer.addProperty("friend_count", e.getValue().getAsJsonArray().size());
            } else if (!e.getKey().equals("pwd")) {
                answer.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return answer;
    }

    /** uid: the number of this user's orders as seller that wait for an answer ("pending"). */
    private JsonObject dateUnreadCount(Request r) {
        String uid = r.get("uid");
        if (!users.containsKey(uid)) {
            return Answer.fail("unknown user: " + uid);
        }
        int pending = 0;
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("seller_uid").getAsString().equals(uid)
                    && order.get("status").getAsString().equals("pending")) {
                pending++;
            }
        }
        JsonObject answer = Answer.ok();
        answer.addProperty("peding_cnt", pending);
        return answer;
    }

    /** app_kind: the app's record. */
    private JsonObject appInfo(Request r) {
        String appKind = r.get("app_kind");
        for (JsonElement a : seed.getAsJsonArray("apps")) {
            JsonObject app = a.getAsJsonObject();
            if (app.get("app_kind").getAsString().equals(appKind)) {
                JsonObject answer = Answer.ok();
                for (Map.Entry<String, JsonElement> e : app.entrySet()) {
                    answer.add(e.getKey(), e.getValue().deepCopy());
                }
                return answer;
            }
        }
        return Answer.fail("unknown app_kind: " + appKind);
    }

    /** app_kind, setting_key: one setting of the app. */
    private JsonObject appSettingKey(Request r) {
        String appKind = r.get("app_kind");
        String key = r.get("setting_key");
        JsonObject settings = seed.getAsJsonObject("settings").getAsJsonObject(appKind);
        if (settings == null) {
            return Answer.fail("unknown app_kind: " + appKind);
        }
        if (key == null || !settings.has(key)) {
            return Answer.fail("no setting " + key + " for " + appKind);
        }
        JsonObject answer = Answer.ok();
        answer.addProperty("setting_value", settings.get(key).getAsString());
        return answer;
    }

    /** Multipart upload (app_kind in the query string): keeps the file's bytes under a new img_id. */
    private JsonObject uploadImage(Request r) {
        byte[] bytes = r.file();
        if (bytes == null) {
            return Answer.fail("no image in the upload");
        }
        String imgId = String.valueOf(nextImgId++);
        images.put(imgId, bytes);
        JsonObject answer = Answer.ok();
        answer.addProperty("img_id", imgId);
        return answer;
    }

    /** uid, img_id: sets the user's head picture. */
    private JsonObject saveHeadImage(Request r) {
        String uid = r.get("uid");
        JsonObject user = users.get(uid);
        if (user == null) {
            return Answer.fail("unknown user: " + uid);
        }
        user.addProperty("head_pic_id", r.get("img_id"));
        return Answer.ok();
    }
}
