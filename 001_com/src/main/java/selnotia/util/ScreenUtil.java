/*
 * Reads the current display's width in raw pixels, not density-independent units, from the
 * context's resources.
 */
package selnotia.util;

import android.content.Context;

/**
 * Screen measurements.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
