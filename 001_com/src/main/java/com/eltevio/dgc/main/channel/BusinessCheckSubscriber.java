/*
 * Last step of the business channel check: on a passed check it hides the loading dialog and
 * starts the intent handed down the stream; on an error it hides the dialog and shows the message
 * as a toast.
 */
package com.eltevio.dgc.main.channel;

import android.content.Intent;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;

/**
 * Opens the business channel once the check passed; a refusal is shown.
 */
class BusinessCheckSubscriber extends ApiSubscriber<Intent> {
    final ChannelListFragment fragment;
    final Intent intent;

    BusinessCheckSubscriber(ChannelListFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onNext(Intent checked) {
        // Hides the dialog that BusinessCheckAction showed before the channel screen starts.
        fragment.loadingDialog.hideLoading();
        fragment.getActivity().startActivity(checked);
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.loadingDialog.hideLoading();
        // Both outcomes hide the dialog, so it does not stay up after a failed check.
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
