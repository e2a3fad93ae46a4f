package com.eltevio.dgc.util.text;

import android.text.TextUtils;

/**
 * Resolves the session's text format key to a format for a label and a count.
 */
public final class TextFormatUtil {
    /**
     * The label comes first, then the count in brackets: "Posts" and 3 give "Posts(3)".
     */
    private static final String DEFAULT_FORMAT = "%s(%d)";

    private TextFormatUtil() {
    }

    /**
     * The key is the format itself; without one the default "label(count)" is used.
     */
    public static String resolveFormat(String key) {
        // A null or empty key gives the default. Any other key is used as the format unchanged.
        return TextUtils.isEmpty(key) ? DEFAULT_FORMAT : key;
    }
}
