/*
 * A serializable record of one act on a post, holding the post id, the kind of act and the owner's
 * uid as strings, with getters only.
 */
package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * One act (for example a collect) on a post.
 */
public class ActsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String post_id;
    private String kind_id;
    private String owner_uid;

    public String getPost_id() {
        return post_id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getOwner_uid() {
        return owner_uid;
    }
}
