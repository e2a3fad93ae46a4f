package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Answer of a message sent to every app user (app/send_msg).
 */
public class BatchSendResult extends ResultApi {
    /**
     * An int, so it reads 0 when nothing sets it.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
