/*
 * Takes the batch-send answer for BatchSendActivity and ends its progress dialog with a message in
 * every case. On a refusal it shows the server's message, on a failure the error text, and on
 * success the number of people reached.
 */
package com.eltevio.dgc.main.member;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.BatchSendResult;

import java.util.Locale;

/**
 * Closes the loading dialog with how the batch send ended. A sent message clears the box.
 */
class BatchSendSubscriber extends ApiSubscriber<BatchSendResult> {
    final BatchSendActivity activity;

    BatchSendSubscriber(BatchSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BatchSendResult result) {
        if (!result.isRet()) {
            activity.progressDialog.finishWithMessage(result.getMsg());
            return;
        }
        // A count of 5 gives "已发送给5人". The message box is cleared only on this path, so text that
        // failed to send stays for another try.
        activity.progressDialog.finishWithMessage(String.format(Locale.CHINESE, "已发送给%d人", result.getCount()));
        activity.msgEdit.setText("");
    }

    @Override
    protected void onError(ApiException ex) {
        activity.progressDialog.finishWithMessage(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
