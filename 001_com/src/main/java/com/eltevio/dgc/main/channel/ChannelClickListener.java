/*
 * Handles a tap on a row's concern button. Without a logged-in user it only opens LoginActivity.
 * Otherwise, for kind type 2048 it also sends a joinGroup request whose result is not observed. It
 * then flips the channel's is_stared, saves the channel through ChannelManager, posts a
 * pin_dao_refresh PindaoListEvent and redraws the adapter.
 */
package com.eltevio.dgc.main.channel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.mvp.ChannelManager;
import com.eltevio.dgc.util.AppContextHolder;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ChannelClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final int kindType;
    final Channel channel;
    final List joinedChannels;

    ChannelClickListener(ChannelAdapter adapter, int kindType, Channel channel, List joinedChannels) {
        this.adapter = adapter;
        this.kindType = kindType;
        this.channel = channel;
        this.joinedChannels = joinedChannels;
    }

    @Override
    public void onClick(View v) {
        if (AppContextHolder.UserSession.getInstance().getUserInfo() == null) {
            Intent login = new Intent(v.getContext(), LoginActivity.class);
            v.getContext().startActivity(login);
            return;
        }
        if (kindType == 2048) {
            ApiClient.getInstance()
                    .joinGroup(
                            AppContextHolder.UserSession.getInstance().getUserId(),
                            adapter.context.getString(R.string.ibg_kind),
                            TextUtils.isEmpty(channel.getId()) ? channel
                                    .getKind_id() : channel.getId())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe();
        }
        // Uses the joined list captured when the row was bound: a channel found there is set to
        // false, and one that is absent is set to true.
        channel.setIs_stared(!joinedChannels
                .contains(channel));
        ChannelManager.INSTANCE.updateChannel(channel, true);
        EventBus.getDefault().post(new PindaoListEvent(
                "pin_dao_refresh"));
        adapter.notifyDataSetChanged();
    }
}
