/*
 * Each share outcome stores its string resource in message and posts this object to the UI thread,
 * where run shows that message as a short toast.
 */
package com.eltevio.dgc.util.share;

import android.app.Activity;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import selnotia.xingchenjiaoliu.R;

/**
 * Tells the user how a share ended, on the UI thread (the share SDK may answer on its own).
 */
public class ShareCallback implements PlatformActionListener, Runnable {
    private final Activity activity;
    /**
     * This holds the resource id for the pending run, and because the same instance is posted each
     * time, run shows whichever message was set last.
     */
    private int message;

    public ShareCallback(Activity activity) {
        this.activity = activity;
    }

    private void tell(int message) {
        this.message = message;
        // runOnUiThread runs the toast at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        tell(R.string.oc_share_success);
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        tell(R.string.oc_share_fail);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        tell(R.string.oc_share_cancel);
    }
}
