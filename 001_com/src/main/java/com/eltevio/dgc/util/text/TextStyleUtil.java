package com.eltevio.dgc.util.text;

import android.text.TextUtils;

/**
 * Text helpers of the post screen.
 */
public final class TextStyleUtil {

    private TextStyleUtil() {
    }

    /**
     * A more-menu label in the menu's form, which is the label as given.
     */
    public static String toMenuText(String label) {
        return label;
    }

    /** The first id of a comma-separated id list, or null for none. */
    public static String firstImageId(String imgIds) {
        // For example, " 12 ,34" gives "12", and null or "" gives null.
        return TextUtils.isEmpty(imgIds) ? null : imgIds.split(",")[0].trim();
    }
}
