package com.eltevio.dgc.util;

import android.text.Html;

import com.eltevio.xiaonei.content.PostContentRenderer;

/**
 * Text for sharing a post.
 */
public final class ShareTextUtil {

    private ShareTextUtil() {
    }

    /** The text without its HTML markup and its [img:id] image tags. */
    public static String toPlainText(String text) {
        // The markup is removed first, so the tag pattern runs on decoded text, where entities
        // have become characters.
        return PostContentRenderer.IMAGE_TAG.matcher(Html.fromHtml(text).toString()).replaceAll("");
    }
}
