/*
 * Two int counters on top of ResultApi's success flag and message; each reads 0 when not set.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Push quota of the app (im_push/app_push_count).
 */
public class PushCountApi extends ResultApi {
    private int month_count;
    private int push_count;

    public int getMonth_count() {
        return month_count;
    }

    public int getPush_count() {
        return push_count;
    }
}
