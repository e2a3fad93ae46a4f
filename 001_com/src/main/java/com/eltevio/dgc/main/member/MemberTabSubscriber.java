/*
 * Member-list version of MemberPageSubscriber. It sets the adapter's total member count, passes
 * the page to showUserTab and redraws the rows.
 */
package com.eltevio.dgc.main.member;

import com.eltevio.dgc.entity.api.MemberTab;

/**
 * Hands a page of the member list to MemberSearchFragment.
 */
class MemberTabSubscriber extends MemberPageSubscriber<MemberTab> {

    MemberTabSubscriber(MemberSearchFragment fragment) {
        super(fragment);
    }

    @Override
    public void onNext(MemberTab memberTab) {
        fragment.isLoading = false;
        if (!memberTab.isRet()) {
            stop(memberTab.getMsg());
            return;
        }
        // The size of this page's list, not the total user_count, decides load-more: 12 or more
        // keeps it on.
        int count = memberTab.getUser_list().size();
        fragment.adapter.setMemberCount(memberTab.getUser_count());
        fragment.showUserTab(memberTab);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setPullLoadEnable(count >= 12);
    }
}
