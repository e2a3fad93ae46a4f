// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat friends share target.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";
}
