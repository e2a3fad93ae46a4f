package com.eltevio.dgc.entity;

/**
 * The row of the channel grid that asks the user to log in. Built on the client.
 */
public class LoginItem {
    /**
     * Final and set only by the constructor, so a row never changes.
     */
    private final String login;

    public LoginItem(String login) {
        this.login = login;
    }

    public String getLogin() {
        return login;
    }
}
