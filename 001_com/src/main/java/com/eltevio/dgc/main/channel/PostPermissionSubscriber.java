/*
 * Handles the answer to a post-permission check for the channel list. It closes the fragment's
 * loading dialog, then starts the Intent given at construction only when the server grants
 * permission. A refusal or a request error shows its message as a toast.
 */
package com.eltevio.dgc.main.channel;

import android.content.Intent;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;

/**
 * Opens the channel when the user may post in it; otherwise shows the server's reason.
 */
class PostPermissionSubscriber extends ApiSubscriber<ChannelPermissionApi> {
    final ChannelListFragment fragment;
    final Intent intent;

    PostPermissionSubscriber(ChannelListFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onNext(ChannelPermissionApi result) {
        fragment.loadingDialog.hideLoading();
        if (result.isRet()) {
            // Starts through the fragment's activity, which must still be attached, because
            // getActivity() returns null once the fragment is detached.
            fragment.getActivity().startActivity(intent);
        } else {
            fragment.showToast(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.loadingDialog.hideLoading();
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
