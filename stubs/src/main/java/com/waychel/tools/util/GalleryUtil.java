// Stand-in written for this project for the outside library com.waychel.tools, which can't be had.
package com.waychel.tools.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved file show up in the gallery by asking the media scanner to scan it.
 */
public class GalleryUtil {

    private GalleryUtil() {
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
