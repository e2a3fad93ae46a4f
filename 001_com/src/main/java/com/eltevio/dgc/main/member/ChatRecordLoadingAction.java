/*
 * Runs when a chat record request is subscribed and puts the loading hint into the activity's
 * XListView through setDataError, so the list shows it while the page loads.
 */
package com.eltevio.dgc.main.member;

import selnotia.xingchenjiaoliu.R;

import rx.functions.Action0;

class ChatRecordLoadingAction implements Action0 {
    final ChatRecordActivity activity;

    ChatRecordLoadingAction(ChatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.listView.setDataError(activity.getString(R.string.xlistview_header_hint_loading));
    }
}
