// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Adjusts a share's parameters for the platform just before it is sent.
 */
public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams params);
}
