package com.eltevio.dgc.main.channel;

import android.content.Intent;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.ResultApi;

import rx.functions.Func1;

/**
 * Turns the business check's answer into the intent that opens the business channel, or into an
 * error that names the channel and the server's reason.
 */
class BusinessCheckFunc implements Func1<ResultApi, Intent> {
    final ChannelListFragment fragment;
    final Intent intent;
    final Channel channel;

    BusinessCheckFunc(ChannelListFragment fragment, Intent intent, Channel channel) {
        this.fragment = fragment;
        this.intent = intent;
        this.channel = channel;
    }

    @Override
    public Intent call(ResultApi result) {
        if (!result.isRet()) {
            // Throwing makes a refusal reach the subscriber as an error, with the text
            // "title：message" and a full-width colon.
            throw new IllegalStateException(channel.getTitle() + "：" + result.getMsg());
        }
        // The intent built before the check, returned unchanged.
        return intent;
    }
}
