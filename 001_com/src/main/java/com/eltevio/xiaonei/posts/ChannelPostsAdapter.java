package com.eltevio.xiaonei.posts;

import android.content.Context;

/**
 * The post list of a channel: PostsListAdapter's rows, which keep the content text alongside the
 * pictures for this class.
 */
public class ChannelPostsAdapter extends PostsListAdapter {

    /**
     * Adds nothing to PostsListAdapter; rows behave as there.
     */
    public ChannelPostsAdapter(Context context) {
        super(context);
    }
}
