/*
 * Runs when a member search request is subscribed. Like the full-list action, it sets the
 * fragment's isLoading flag, which stops new page requests, and shows the loading hint.
 */
package com.eltevio.dgc.main.member;

import selnotia.xingchenjiaoliu.R;

import rx.functions.Action0;

class MemberSearchLoadingAction implements Action0 {
    final MemberSearchFragment fragment;

    MemberSearchLoadingAction(MemberSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.isLoading = true;
        fragment.listView.setDataError(fragment.getString(R.string.xlistview_header_hint_loading));
    }
}
