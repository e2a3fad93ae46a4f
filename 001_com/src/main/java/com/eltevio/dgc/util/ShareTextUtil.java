package com.eltevio.dgc.util;

import android.text.Html;

/**
 * Text for sharing a post.
 */
public final class ShareTextUtil {

    private ShareTextUtil() {
    }

    /** The text without its HTML markup. */
    public static String toPlainText(String text) {
        return Html.fromHtml(text).toString();
    }
}
