// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import java.util.Collections;
import java.util.Map;

/**
 * One call to the server: its action, its parameters (the query string and the form body merged)
 * and, for a multipart upload, the bytes of its file parts by part name.
 */
public final class Request {

    private final String action;
    private final Map<String, String> params;
    private final Map<String, byte[]> files;

    Request(String action, Map<String, String> params, Map<String, byte[]> files) {
        this.action = action;
        this.params = params;
        this.files = files;
    }

    public String action() {
        return action;
    }

    /** All parameters by name. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The parameter's value, or null when it was not sent. */
    public String get(String name) {
        return params.get(name);
    }

    /** The parameter as an int, or def when it was not sent or is empty. */
    public int getInt(String name, int def) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
    }

    /** The bytes of the first file part of a multipart upload, or null when there is none. */
    public byte[] file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }
}
