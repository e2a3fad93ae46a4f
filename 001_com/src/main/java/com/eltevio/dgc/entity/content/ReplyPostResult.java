package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Answer of a reply or sub-reply: the experience and points awarded, and the new reply's id and time
 * (seconds).
 */
public class ReplyPostResult extends ResultApi {
    private int exp;
    private int point;
    private long reply_id;
    /**
     * In seconds, not milliseconds: 1,700,000,000 means that many seconds since the epoch.
     */
    private long create_time;

    public int getExp() {
        return exp;
    }

    public int getPoint() {
        return point;
    }

    public long getReply_id() {
        return reply_id;
    }

    public long getCreate_time() {
        return create_time;
    }
}
