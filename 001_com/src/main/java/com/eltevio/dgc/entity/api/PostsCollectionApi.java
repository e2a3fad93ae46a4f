package com.eltevio.dgc.entity.api;

import java.util.List;

/**
 * A page of posts in their short form.
 */
public class PostsCollectionApi extends ResultApi {
    /**
     * Null when the answer omits list; check before iterating.
     */
    private List<PostsSimpleInfo> list;

    public List<PostsSimpleInfo> getList() {
        return list;
    }
}
