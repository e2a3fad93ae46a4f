package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * A post listed by its main image.
 */
public class MainImgsInfo implements Serializable {
    /**
     * Fixed at 1; changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String post_id;

    public String getPost_id() {
        return post_id;
    }
}
