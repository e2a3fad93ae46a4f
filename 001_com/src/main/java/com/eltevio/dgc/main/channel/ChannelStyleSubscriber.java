package com.eltevio.dgc.main.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.GetOneAppSetting;

/**
 * Picks the channel style from the "channel_style" setting: the grid unless the server gives a
 * value other than "3".
 */
class ChannelStyleSubscriber extends ApiSubscriber<GetOneAppSetting> {
    final SectionFragment fragment;

    ChannelStyleSubscriber(SectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(GetOneAppSetting setting) {
        // True means the expandable style. A null value with a granted answer also counts as not
        // "3".
        fragment.showStyle(setting.isRet() && !"3".equals(setting.getSetting_value()));
    }

    @Override
    protected void onError(ApiException ex) {
        // A failed request falls back to the grid.
        fragment.showStyle(false);
    }

    @Override
    public void onCompleted() {
    }
}
