package com.eltevio.dgc;

import android.content.Context;

/**
 * Builds image URLs from an image id with the URL template string resource the caller names
 * (comm_cut_img_url): id, width, height and whether the image is cut to that size.
 */
public final class ImageUrlUtil {

    private ImageUrlUtil() {
    }

    /**
     * The full image, not resized.
     */
    public static String getUrl(Context context, int templateResId, String imageId) {
        return getCutImageUrl(context, templateResId, imageId, 0, 0, false);
    }

    public static String getCutImageUrl(Context context, int templateResId, String imageId, int width, int height, boolean cut) {
        // The template receives four format arguments in this order: the id, width, height, and
        // cut as 1 or 0.
        return context.getString(templateResId, imageId, width, height, cut ? 1 : 0);
    }

    public static String getSizedImageUrl(Context context, int templateResId, String imageId, int width, int height) {
        // Same as a cut image with cut set to 0.
        return getCutImageUrl(context, templateResId, imageId, width, height, false);
    }
}
