package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Number of the user's pending date/service orders (date/date_unread_count).
 */
public class DateUnReadCount extends ResultApi {
    /** The key is spelled this way by the server. */
    private int peding_cnt;

    /**
     * The getter keeps the server's spelling too. Reads 0 when nothing sets the count.
     */
    public int getPeding_cnt() {
        return peding_cnt;
    }
}
