/*
 * Handles the push API answer for PushPostDialogFragment: every outcome finishes the shared
 * loading dialog with a message, and only a successful answer also dismisses the dialog.
 */
package com.eltevio.dgc.fragment;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.xingchenjiaoliu.R;

class PushResultSubscriber extends ApiSubscriber<ResultApi> {
    final PushPostDialogFragment dialog;

    PushResultSubscriber(PushPostDialogFragment pushPostDialogFragment) {
        this.dialog = pushPostDialogFragment;
    }

    @Override
    public void onNext(ResultApi result) {
        handleResult(result);
    }

    @Override
    protected void onError(ApiException ex) {
        // Transport or API errors show the xn_push_fail text followed by the exception's string
        // form.
        dialog.loadingDialog.finishWithMessage(dialog.getString(R.string.xn_push_fail) + "：" + ex.toString());
    }

    @Override
    public void onCompleted() {

    }

    /**
     * When isRet is true the dialog is dismissed and the success text shown; otherwise the
     * server's message is shown, and "" + makes a null message read "null".
     */
    public void handleResult(ResultApi item) {
        if (item.isRet()) {
            dialog.dismiss();
            dialog.loadingDialog.finishWithMessage(dialog.getString(R.string.xn_push_success));
        } else {
            dialog.loadingDialog.finishWithMessage("" + item.getMsg());
        }
    }
}
