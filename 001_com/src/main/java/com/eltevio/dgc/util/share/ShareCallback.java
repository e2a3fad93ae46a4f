package com.eltevio.dgc.util.share;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Tells the user how a share ended. For issue 12 (sharing), which fills it in; until then it says
 * nothing.
 */
public class ShareCallback implements PlatformActionListener {

    public ShareCallback(Activity activity) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
