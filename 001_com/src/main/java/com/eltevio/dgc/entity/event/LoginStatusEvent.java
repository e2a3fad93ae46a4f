package com.eltevio.dgc.entity.event;

/**
 * The login state changed. action is "login_event", "register_event" or null.
 */
public class LoginStatusEvent {
    public String action;

    /**
     * Leaves action null: a state change that is neither a login nor a register.
     */
    public LoginStatusEvent() {
    }

    public LoginStatusEvent(String action) {
        this.action = action;
    }
}
