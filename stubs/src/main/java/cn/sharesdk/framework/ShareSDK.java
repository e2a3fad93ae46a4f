// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * The share SDK's entry point. initSDK only records the app key it is given.
 */
public class ShareSDK {
    private static String appKey;

    public static void initSDK(Context context, String key) {
        appKey = key;
    }
}
