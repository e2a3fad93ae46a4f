/*
 * Click handler for a row of the grid's custom channels. It takes the Channel wrapped by the
 * CustomChannel item and passes it, with the view's context, to ChannelLauncher.openChannel.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.view.View;

import com.eltevio.dgc.entity.CustomChannel;
import com.eltevio.dgc.main.channel.ChannelLauncher;

/**
 * Opens the custom channel of the row.
 */
class CustomChannelClickListener implements View.OnClickListener {
    final CustomChannelAdapter adapter;
    final CustomChannel item;

    CustomChannelClickListener(CustomChannelAdapter adapter, CustomChannel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ChannelLauncher.openChannel(v.getContext(), item.getChannel());
    }
}
