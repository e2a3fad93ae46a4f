package com.eltevio.dgc.entity.event;

/**
 * Posted when date/service orders change; with isRefresh set the profile reloads its pending count.
 */
public class DateRefreshEvent {
    /**
     * False still posts the change but asks for no reload.
     */
    public boolean isRefresh;

    public DateRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
