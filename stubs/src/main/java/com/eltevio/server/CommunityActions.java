// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The community area of the server stand-in, from seed/community.json: each app's community page
 * (app/app_shequn_page), with its member and channel counts counted from the page's lists.
 */
public final class CommunityActions implements Area {

    private final JsonObject seed;

    public CommunityActions() {
        seed = Seed.load("community");
    }

    @Override
    public void register(ApiServer server) {
        server.register("app/app_shequn_page", this::page);
    }

    /** app_kind: the page's record, member_num and channel_num, and its channels as "list". */
    private JsonObject page(Request r) {
        String appKind = r.get("app_kind");
        for (JsonElement p : seed.getAsJsonArray("pages")) {
            JsonObject page = p.getAsJsonObject();
            if (page.get("app_kind").getAsString().equals(appKind)) {
                JsonObject answer = Answer.ok();
                for (Map.Entry<String, JsonElement> e : page.entrySet()) {
                    if (!e.getKey().equals("members") && !e.getKey().equals("channels")) {
                        answer.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                answer.addProperty("member_num", page.getAsJsonArray("members").size());
                answer.addProperty("channel_num", page.getAsJsonArray("channels").size());
                answer.add("list", page.getAsJsonArray("channels").deepCopy());
                return answer;
            }
        }
        return Answer.fail("unknown app_kind: " + appKind);
    }
}
