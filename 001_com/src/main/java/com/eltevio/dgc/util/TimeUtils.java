package com.eltevio.dgc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's time formatter: how long ago a time was, as the lists show it.
 */
public final class TimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    public static String formatTime(long millis) {
        long ago = System.currentTimeMillis() - millis;
        // A time in the future, where ago is negative, also shows as just now.
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            // Counts are whole units, rounded down: 119 seconds ago shows 1 minute.
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The last time a booking can be refunded (seconds), as a date and time; none for 0.
     */
    public static String formatRefundTime(long seconds) {
        // The argument is in seconds, so it is turned into milliseconds. The device's time zone is
        // used.
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
