// Stand-in written for this project for the outside library com.waychel.tools, which can't be had.
package com.waychel.tools.log;

import android.util.Log;

/**
 * Writes the app's debug and error messages to android.util.Log under one tag.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
