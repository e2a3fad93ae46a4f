package com.eltevio.dgc.main.channel;

import rx.functions.Action0;

/**
 * Shows the refresh indicator while the channel groups load.
 */
final class OnChannelsLoadAction implements Action0 {
    final ExpandableChannelFragment fragment;

    OnChannelsLoadAction(ExpandableChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        // ChannelListCallback stops it on every answer or failure.
        fragment.swipeRefresh.setRefreshing(true);
    }
}
