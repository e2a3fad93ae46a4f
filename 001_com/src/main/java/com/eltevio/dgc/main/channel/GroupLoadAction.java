package com.eltevio.dgc.main.channel;

import rx.functions.Action0;

/**
 * Shows the refresh indicator while an expanded group's channels load.
 */
final class GroupLoadAction implements Action0 {
    final ExpandableChannelFragment fragment;

    GroupLoadAction(ExpandableChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        // GroupLoadSubscriber stops it on every answer, success or failure.
        fragment.swipeRefresh.setRefreshing(true);
    }
}
