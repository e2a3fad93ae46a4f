// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * The QQ zone share target.
 */
public class QZone extends Platform {
    public static final String NAME = "QZone";
}
