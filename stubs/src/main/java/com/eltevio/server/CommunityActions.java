// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The community area of the server stand-in, from seed/community.json: each app's community page
 * (app/app_shequn_page), with its member and channel counts counted from the app's members
 * (seed/members.json) and the channels (seed/channels.json).
 */
public final class CommunityActions implements Area {

    private final JsonObject seed;
    private final JsonArray members;
    private final JsonArray channels;

    public CommunityActions() {
        seed = Seed.load("community");
        members = Seed.load("members").getAsJsonArray("members");
        channels = Seed.load("channels").getAsJsonArray("channels");
    }

    @Override
    public void register(ApiServer server) {
        server.register("app/app_shequn_page", this::page);
    }

    /** app_kind: the page's record, member_num and channel_num, and the channels as "list". */
    private JsonObject page(Request r) {
        String appKind = r.get("app_kind");
        for (JsonElement p : seed.getAsJsonArray("pages")) {
            JsonObject page = p.getAsJsonObject();
            if (page.get("app_kind").getAsString().equals(appKind)) {
                JsonObject answer = Answer.ok();
                for (Map.Entry<String, JsonElement> e : page.entrySet()) {
                    answer.add(e.getKey(), e.getValue().deepCopy());
                }
                int memberNum = 0;
                for (JsonElement m : members) {
                    if (m.getAsJsonObject().get("app_kind").getAsString().equals(appKind)) {
                        memberNum++;
                    }
                }
                answer.addProperty("member_num", memberNum);
                answer.addProperty("channel_num", channels.size());
                answer.add("list", channels.deepCopy());
                return answer;
            }
        }
        return Answer.fail("unknown app_kind: " + appKind);
    }
}
