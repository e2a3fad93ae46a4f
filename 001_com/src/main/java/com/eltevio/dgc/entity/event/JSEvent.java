package com.eltevio.dgc.entity.event;

/**
 * Sent from a web page's JavaScript bridge; fromActivityId names the screen it came from.
 */
public class JSEvent {
    /**
     * No constructor sets it, so it stays 0 until assigned.
     */
    public int fromActivityId;
}
