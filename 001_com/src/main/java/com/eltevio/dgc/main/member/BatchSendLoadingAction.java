package com.eltevio.dgc.main.member;

import rx.functions.Action0;

/**
 * Runs when a batch send starts and shows the loading dialog.
 */
class BatchSendLoadingAction implements Action0 {
    final BatchSendActivity activity;

    BatchSendLoadingAction(BatchSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // BatchSendSubscriber ends it with a message in every outcome.
        activity.progressDialog.show("正在发送…");
    }
}
