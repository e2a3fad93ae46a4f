package com.eltevio.dgc.entity;

/**
 * A section header row of the channel grid. Built on the client.
 */
public class ChannelTitle {
    /**
     * Final, so a header's text is fixed once built.
     */
    private final String title;

    public ChannelTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
