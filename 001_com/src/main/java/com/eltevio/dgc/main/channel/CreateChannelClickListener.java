/*
 * Click handler that starts EditChannelActivity using the clicked view's context. No extras are
 * put on the Intent, and the fragment is needed only to start it.
 */
package com.eltevio.dgc.main.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.EditChannelActivity;

/**
 * Opens the screen that creates a channel.
 */
class CreateChannelClickListener implements View.OnClickListener {
    final ChannelListFragment fragment;

    CreateChannelClickListener(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), EditChannelActivity.class));
    }
}
