// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonObject;

/**
 * One server action, such as "c/get_user_info": turns a request into the answer object.
 * The answer must hold "ret" and "msg"; {@link Answer#ok()} and {@link Answer#fail(String)} start one.
 */
public interface Action {

    JsonObject handle(Request r);
}
