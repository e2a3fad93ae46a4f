package com.eltevio.dgc.entity.event;

/**
 * The user's unread counts changed; the profile redraws its red dots.
 */
public class DynamicInfoEvent {
}
