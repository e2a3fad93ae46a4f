package com.eltevio.dgc.main.member;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.MemberSearch;

/**
 * Hands a page of search results to MemberSearchFragment and ends its loading state. A refused
 * answer or a failure shows its message in the list's footer.
 */
class MemberSearchSubscriber extends ApiSubscriber<MemberSearch> {
    final MemberSearchFragment fragment;

    MemberSearchSubscriber(MemberSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MemberSearch memberSearch) {
        fragment.isLoading = false;
        if (!memberSearch.isRet()) {
            stop(memberSearch.getMsg());
            return;
        }
        fragment.showSearchResult(memberSearch);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setPullLoadEnable(memberSearch.getList().size() >= 12);
    }

    @Override
    protected void onError(ApiException ex) {
        stop(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
        fragment.isLoading = false;
    }

    private void stop(String message) {
        fragment.isLoading = false;
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setDataError(message);
    }
}
