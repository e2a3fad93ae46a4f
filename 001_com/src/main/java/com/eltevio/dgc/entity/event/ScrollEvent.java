package com.eltevio.dgc.entity.event;

/**
 * Switches pull-to-refresh of the channel grid on (true) or off (false).
 */
public class ScrollEvent {
    /**
     * Fixed at construction, so flipping it takes a new event.
     */
    private boolean scroll;

    public ScrollEvent(boolean scroll) {
        this.scroll = scroll;
    }

    public boolean isScroll() {
        return scroll;
    }
}
