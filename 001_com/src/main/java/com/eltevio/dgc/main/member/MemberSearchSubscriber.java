/*
 * Search version of MemberPageSubscriber. A granted answer goes to the fragment's showSearchResult
 * and the rows are redrawn.
 */
package com.eltevio.dgc.main.member;

import com.eltevio.dgc.entity.api.MemberSearch;

/**
 * Hands a page of search results to MemberSearchFragment.
 */
class MemberSearchSubscriber extends MemberPageSubscriber<MemberSearch> {

    MemberSearchSubscriber(MemberSearchFragment fragment) {
        super(fragment);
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
        // Only a full page of 12 or more results keeps load-more on; a page of 7, for example,
        // counts as the last one.
        fragment.listView.setPullLoadEnable(memberSearch.getList().size() >= 12);
    }
}
