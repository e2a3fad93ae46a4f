package com.eltevio.dgc.main.channel;

import android.view.View;

import com.eltevio.db.bean.Channel;

/**
 * A row click: handed to the adapter's listener when there is one (the channel list routes it by
 * k_status), else the channel is opened.
 */
class ChannelItemClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final Channel channel;

    ChannelItemClickListener(ChannelAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    /**
     * A set listener takes every click; the channel is opened directly only when no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onChannelClick(channel);
        } else {
            ChannelLauncher.openChannel(adapter.context, channel);
        }
    }
}
