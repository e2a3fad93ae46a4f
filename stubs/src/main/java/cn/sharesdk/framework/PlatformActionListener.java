// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a share ended.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
