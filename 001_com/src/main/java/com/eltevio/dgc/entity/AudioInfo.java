/*
 * A serializable record of a listed audio post: its post id and its uid, both strings, read-only.
 */
package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * An audio post as listed.
 */
public class AudioInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String post_id;
    private String uid;

    public String getPost_id() {
        return post_id;
    }

    public String getUid() {
        return uid;
    }
}
