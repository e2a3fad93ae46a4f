package com.eltevio.dgc.main.channel;

import selnotia.xingchenjiaoliu.R;

import rx.functions.Action0;

/**
 * Shows the list's loading dialog while the post permission check runs.
 */
final class PostPermissionAction implements Action0 {
    final ChannelListFragment fragment;

    PostPermissionAction(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        // PostPermissionSubscriber hides it again when the check answers or fails.
        fragment.loadingDialog.show(fragment.getString(R.string.loading_now));
    }
}
