/*
 * Takes the channels of one group of ExpandableChannelFragment and writes them into that group's
 * entry in the fragment's groups list. The group is found by the position given at construction. A
 * refused answer takes the same path as a request error: indicator off, message toast, group
 * collapsed.
 */
package com.eltevio.dgc.main.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.OfficialChannelClass;

/**
 * Puts an expanded group's channels into it and marks it loaded; a failure or refusal is shown and
 * the group closes again.
 */
class GroupLoadSubscriber extends ApiSubscriber<ChannelDetail> {
    final ExpandableChannelFragment fragment;
    final int groupPosition;

    GroupLoadSubscriber(ExpandableChannelFragment fragment, int groupPosition) {
        this.fragment = fragment;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onNext(ChannelDetail detail) {
        if (!detail.isRet()) {
            fail(detail.getMsg());
            return;
        }
        fragment.swipeRefresh.setRefreshing(false);
        // The group is looked up by the stored position when the answer arrives, so the groups
        // list must still have the same order as when the group was expanded.
        OfficialChannelClass.ListBean group = fragment.groups.get(groupPosition);
        group.setChannels(detail.getList());
        group.setLoadData(true);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onError(ApiException ex) {
        fail(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }

    private void fail(String message) {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.showToast(message);
        // Collapsing means a group whose channels failed to load does not stay open without them.
        fragment.expandableListView.collapseGroup(groupPosition);
    }
}
