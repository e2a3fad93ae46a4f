/*
 * Rx action, used with doOnSubscribe, that shows the given LoadingDialog with the loading_now
 * string from the activity's resources when a subscription starts.
 */
package com.eltevio.dgc.main.channel;

import android.support.v4.app.FragmentActivity;

import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.xingchenjiaoliu.R;

import rx.functions.Action0;

final class LoadingAction implements Action0 {
    final LoadingDialog dialog;
    final FragmentActivity activity;

    LoadingAction(LoadingDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public void call() {
        dialog.show(activity.getResources().getString(R.string.loading_now));
    }
}
