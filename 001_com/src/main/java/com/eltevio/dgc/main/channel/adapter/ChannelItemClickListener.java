package com.eltevio.dgc.main.channel.adapter;

import android.view.View;

import com.eltevio.dgc.main.channel.ChannelLauncher;

/**
 * Opens the channel the row shows at the time of the click.
 */
class ChannelItemClickListener implements View.OnClickListener {
    final ChannelInnerAdapter.ChannelInnerViewHolder holder;

    ChannelItemClickListener(ChannelInnerAdapter.ChannelInnerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // One listener per holder stays valid across rebinding, because the channel is read at
        // each click.
        ChannelLauncher.openChannel(v.getContext(), holder.channel);
    }
}
