package com.eltevio.dgc.entity.event;

/**
 * A group-chat change; action "notify_data" asks the channel lists to redraw their unread badges.
 */
public class GroupChatEvent {
    /**
     * Must be exactly "notify_data" for the badge redraw to happen.
     */
    public String action;

    public GroupChatEvent(String action) {
        this.action = action;
    }
}
