// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

/**
 * One area of the API (users, channels, posts, ...). An area loads its own seed file with
 * {@link Seed#load(String)}, keeps its state in memory and registers its actions with
 * {@link ApiServer#register(String, Action)}. ApiServer lists the areas it installs.
 */
public interface Area {

    void register(ApiServer server);
}
