/*
 * Handles the browse-permission answer for a link channel. The loading dialog is hidden first in
 * every case, and a refusal or error becomes a short toast on the activity. A granted answer
 * starts MoreInfoWebViewActivity. The channel's link URL, its id and the parcelable channel travel
 * inside a Bundle under the "data" extra.
 */
package com.eltevio.dgc.main.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;
import com.eltevio.dgc.widget.custom.LoadingDialog;

/**
 * Opens a link channel's page once the user may browse it, with the same "data" bundle as
 * ChannelLauncher; a refusal is shown. Closes the loading dialog either way.
 */
class LinkChannelSubscriber extends ApiSubscriber<ChannelPermissionApi> {
    final LoadingDialog dialog;
    final FragmentActivity activity;
    final Channel channel;

    LinkChannelSubscriber(LoadingDialog dialog, FragmentActivity activity, Channel channel) {
        this.dialog = dialog;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onNext(ChannelPermissionApi result) {
        // Hidden before the branch, so the dialog closes on both granted and refused answers.
        dialog.hideLoading();
        if (!result.isRet()) {
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The three values sit inside the bundle, not as top-level extras, so whatever reads them
        // must first get the "data" bundle from the Intent.
        bundle.putString("load_url", channel.getLink_url());
        bundle.putString("kind_id", channel.getId());
        bundle.putParcelable("channel", channel);
        activity.startActivity(new Intent(activity, MoreInfoWebViewActivity.class).putExtra("data", bundle));
    }

    @Override
    protected void onError(ApiException ex) {
        dialog.hideLoading();
        Toast.makeText(activity, ex.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
