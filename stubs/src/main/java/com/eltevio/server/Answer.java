// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Helpers every area uses: the ok/fail answer objects and paging by begin/plen.
 */
public final class Answer {

    private Answer() {
    }

    /** {"ret":true,"msg":""}; the action adds its own keys. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ret", true);
        o.addProperty("msg", "");
        return o;
    }

    /** An ok answer with the given items under "list". */
    public static JsonObject list(JsonArray list) {
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    /** {"ret":false,"msg":msg}. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** The slice [begin, begin+plen) of the list; begin and plen come from the request (default 0 and all). */
    public static <T> List<T> page(List<T> list, Request r) {
        return page(list, r.getInt("begin", 0), r.getInt("plen", Integer.MAX_VALUE));
    }

    /** The slice [begin, begin+plen) of the list, cut to the list's bounds. */
    public static <T> List<T> page(List<T> list, int begin, int plen) {
        int from = Math.max(0, begin);
        if (from >= list.size() || plen <= 0) {
            return Collections.emptyList();
        }
        int to = (int) Math.min((long) from + plen, list.size());
        return list.subList(from, to);
    }

    /** The same slice of a JSON array, as a new array. */
    public static JsonArray page(JsonArray list, Request r) {
        return page(list, r.getInt("begin", 0), r.getInt("plen", Integer.MAX_VALUE));
    }

    public static JsonArray page(JsonArray list, int begin, int plen) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, begin);
        int to = (int) Math.min((long) from + Math.max(0, plen), list.size());
        for (int i = from; i < to; i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
