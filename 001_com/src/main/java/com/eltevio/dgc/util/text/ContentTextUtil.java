package com.eltevio.dgc.util.text;

/**
 * Formats a post's summary text for a list row.
 */
public final class ContentTextUtil {

    private ContentTextUtil() {
    }

    /**
     * The text on one flowing line: line breaks and runs of spaces become one space, and the ends
     * are trimmed.
     */
    public static String format(String text) {
        // For example, "a\n\n  b " becomes "a b". text must not be null.
        return text.replaceAll("\\s+", " ").trim();
    }
}
