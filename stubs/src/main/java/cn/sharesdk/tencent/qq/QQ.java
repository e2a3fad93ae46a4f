// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * The QQ friends share target.
 */
public class QQ extends Platform {
    public static final String NAME = "QQ";
}
