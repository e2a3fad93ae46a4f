package com.eltevio.dgc.entity;

import com.eltevio.db.bean.Channel;

/**
 * A full-width row of the channel grid for one of the user's custom channels. Built on the client.
 */
public class CustomChannel {
    /**
     * Holds the given Channel itself, not a copy, so changes to it show in the row.
     */
    private final Channel channel;

    public CustomChannel(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
