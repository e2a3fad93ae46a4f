/*
 * Runs when a full member list request is subscribed. It marks the fragment as loading, which
 * blocks refresh, load-more and scroll-started loads, and shows the loading hint in the fragment's
 * list.
 */
package com.eltevio.dgc.main.member;

import selnotia.xingchenjiaoliu.R;

import rx.functions.Action0;

class MemberLoadingAction implements Action0 {
    final MemberSearchFragment fragment;

    MemberLoadingAction(MemberSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.isLoading = true;
        fragment.listView.setDataError(fragment.getString(R.string.xlistview_header_hint_loading));
    }
}
