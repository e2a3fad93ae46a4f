package com.eltevio.dgc.util;

/**
 * Reads a post's flag bits (1 top, 2 essence, 4 hot) from the server's post_flag text.
 */
public final class PostFlagUtil {

    private PostFlagUtil() {
    }

    public static int parseFlags(String postFlag) {
        // Null, blank or non-numeric text gives 0, meaning no flags. " 3 " gives 3, which is top
        // and essence.
        try {
            return postFlag == null ? 0 : Integer.parseInt(postFlag.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
