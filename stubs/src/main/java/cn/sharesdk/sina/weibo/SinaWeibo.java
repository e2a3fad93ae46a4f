// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * The Sina Weibo share target.
 */
public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";
}
