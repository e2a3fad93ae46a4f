package com.eltevio.dgc.main.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ChannelDetail;

/**
 * Puts a page of channels into the list: the first page replaces the rows, a later one is
 * appended. Load-more stays on until a page comes back empty. A page refused or failed is asked
 * for again on the next load-more.
 */
class ChannelListSubscriber extends ApiSubscriber<ChannelDetail> {
    final ChannelListFragment fragment;

    ChannelListSubscriber(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ChannelDetail detail) {
        // Loading stops on every answer, refused ones too, so the list never stays in its refresh
        // or load-more state.
        stop();
        if (!detail.isRet()) {
            // Floored at 0, so a failed first page never leaves a negative page.
            fragment.page = Math.max(0, fragment.page - 1);
            fragment.showToast(detail.getMsg());
            return;
        }
        // Page 0 is a fresh load or a refresh, so the old rows go.
        if (fragment.page == 0) {
            fragment.channels.clear();
        }
        fragment.channels.addAll(detail.getList());
        fragment.adapter.notifyDataSetChanged();
        // An empty page marks the end of the list.
        fragment.listView.setPullLoadEnable(!detail.getList().isEmpty());
    }

    @Override
    protected void onError(ApiException ex) {
        stop();
        fragment.page = Math.max(0, fragment.page - 1);
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }

    private void stop() {
        fragment.loadingDialog.hideLoading();
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
