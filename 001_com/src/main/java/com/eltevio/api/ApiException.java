package com.eltevio.api;

/**
 * A failed request as the subscribers see it: the reason in words, and the failure behind it.
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorMessage() {
        return getMessage();
    }

    /**
     * Gives only the message, without the class name.
     */
    @Override
    public String toString() {
        return getErrorMessage();
    }
}
