// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.framework;

/**
 * A share target (WeChat, QQ, Weibo, ...), and the parameters of one share to it.
 */
public class Platform {
    /** The action a share reports to its PlatformActionListener. */
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
    }
}
