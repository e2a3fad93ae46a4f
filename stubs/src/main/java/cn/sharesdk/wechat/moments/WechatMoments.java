// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat moments share target.
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";
}
