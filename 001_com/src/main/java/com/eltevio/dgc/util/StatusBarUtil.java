/*
 * Sets the status bar colour on Lollipop (API 21) and later; older versions lack
 * setStatusBarColor, so the call does nothing there.
 */
package com.eltevio.dgc.util;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar of an activity.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
