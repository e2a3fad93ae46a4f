package com.eltevio.dgc.main.member;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;

/**
 * Hands a page of members to MemberSearchFragment and ends its loading state. A refused answer or
 * a failure shows its message in the list's footer, and its page is asked for again on the next
 * load-more.
 */
abstract class MemberPageSubscriber<T> extends ApiSubscriber<T> {
    final MemberSearchFragment fragment;

    MemberPageSubscriber(MemberSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onError(ApiException ex) {
        stop(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
        // Cleared after a normal end too, so the fragment is never left marked as loading.
        fragment.isLoading = false;
    }

    void stop(String message) {
        fragment.isLoading = false;
        // Steps the page back, never below 0.
        fragment.page = Math.max(0, fragment.page - 1);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        // The message goes to the list's footer, not a toast.
        fragment.listView.setDataError(message);
    }
}
