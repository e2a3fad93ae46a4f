package com.eltevio.dgc.entity.event;

/**
 * Tells the channel lists to reload: action is "pin_dao_load", "pin_dao_upload" or
 * "pin_dao_refresh".
 */
public class PindaoListEvent {
    /**
     * Must match one of the three strings above exactly.
     */
    public String action;

    public PindaoListEvent(String action) {
        this.action = action;
    }
}
