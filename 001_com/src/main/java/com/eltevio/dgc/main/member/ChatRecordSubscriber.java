package com.eltevio.dgc.main.member;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.AllChatRecord;

/**
 * Appends a page of chat records to ChatRecordActivity's list and stops the list's loading. A
 * refused answer or a failure shows its message in the list's footer, and its page is asked for
 * again on the next load-more.
 */
class ChatRecordSubscriber extends ApiSubscriber<AllChatRecord> {
    final ChatRecordActivity activity;

    ChatRecordSubscriber(ChatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AllChatRecord result) {
        // Loading stops on every answer, before the result is checked.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        if (!result.isRet()) {
            // Floored at 0.
            activity.pageIndex = Math.max(0, activity.pageIndex - 1);
            activity.listView.setDataError(result.getMsg());
            return;
        }
        // Rows are only appended here, never cleared.
        activity.records.addAll(result.getList());
        activity.adapter.notifyDataSetChanged();
        // A page of 15 or more means more may follow; e.g. a page of 14 turns load-more off.
        activity.listView.setPullLoadEnable(result.getList().size() >= 15);
    }

    @Override
    protected void onError(ApiException ex) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.pageIndex = Math.max(0, activity.pageIndex - 1);
        activity.listView.setDataError(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
