/*
 * Handles the app record on behalf of MeFragment. A record with a false ret shows its message as a
 * toast. A good record becomes a plain-text send intent shown in the system chooser. API errors
 * also become toasts.
 */
package com.eltevio.xiaonei.fragment;

import android.content.Intent;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.AppInfoData;

/**
 * Shares the app: the loaded app record's name, description and share link go to the system's
 * share chooser.
 */
class IbgKindSubscriber extends ApiSubscriber<AppInfoData> {
    final MeFragment fragment;

    IbgKindSubscriber(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onNext(AppInfoData app) {
        if (!app.isRet()) {
            // Concatenation turns a null message into the text "null" instead of passing null to
            // showToast.
            fragment.showToast("" + app.getMsg());
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, app.getApp_name());
        // Text is the name, a full-width colon, the description, a space, then the share link.
        share.putExtra(Intent.EXTRA_TEXT, app.getApp_name() + "：" + app.getApp_desc() + " " + app.getShare_url());
        fragment.startActivity(Intent.createChooser(share, app.getApp_name()));
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {

    }
}
