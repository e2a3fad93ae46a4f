package com.eltevio.dgc.util;

import android.text.TextUtils;

/**
 * Escapes text the user writes before it is sent; the lists show it back with Html.fromHtml.
 */
public final class TextEscapeUtil {

    private TextEscapeUtil() {
    }

    /** The text with &lt;, &gt;, &amp; and quotes as HTML entities. */
    public static String escape(String text) {
        // For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        return TextUtils.htmlEncode(text);
    }
}
