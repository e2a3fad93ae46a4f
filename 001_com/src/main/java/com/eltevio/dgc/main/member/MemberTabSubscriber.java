package com.eltevio.dgc.main.member;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.MemberTab;

/**
 * Hands a page of the member list to MemberSearchFragment and ends its loading state. A refused
 * answer or a failure shows its message in the list's footer.
 */
class MemberTabSubscriber extends ApiSubscriber<MemberTab> {
    final MemberSearchFragment fragment;

    MemberTabSubscriber(MemberSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MemberTab memberTab) {
        fragment.isLoading = false;
        if (!memberTab.isRet()) {
            stop(memberTab.getMsg());
            return;
        }
        int count = memberTab.getUser_list().size();
        fragment.adapter.setMemberCount(memberTab.getUser_count());
        fragment.showUserTab(memberTab);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setPullLoadEnable(count >= 12);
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
