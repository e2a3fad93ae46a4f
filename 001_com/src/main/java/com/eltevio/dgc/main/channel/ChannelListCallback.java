/*
 * Takes the group list from ExpandableChannelFragment's refresh and puts it into the fragment's
 * groups list, which the adapter reads. Either outcome stops the refresh indicator. A failure
 * keeps the old groups and shows the error text as a toast.
 */
package com.eltevio.dgc.main.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.OfficialChannelClass;

import java.util.List;

/**
 * Replaces the groups of the expandable list (in the list the adapter holds) with the loaded
 * ones, collapsed.
 */
class ChannelListCallback extends ApiSubscriber<List<OfficialChannelClass.ListBean>> {
    final ExpandableChannelFragment fragment;

    ChannelListCallback(ExpandableChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OfficialChannelClass.ListBean> groups) {
        fragment.swipeRefresh.setRefreshing(false);
        // Collapses using the old group count before clearing, so every group that was open is
        // closed; after clear() this loop would run zero times.
        for (int i = 0; i < fragment.groups.size(); i++) {
            fragment.expandableListView.collapseGroup(i);
        }
        fragment.groups.clear();
        fragment.groups.addAll(groups);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
