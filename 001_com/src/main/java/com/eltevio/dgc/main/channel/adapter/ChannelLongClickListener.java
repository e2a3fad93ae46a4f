package com.eltevio.dgc.main.channel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.eltevio.db.bean.Channel;

/**
 * A long press marks the channel pinned or unpinned on this screen (the row's top background),
 * says which, and draws the rows again; the mark is not saved anywhere.
 */
class ChannelLongClickListener implements View.OnLongClickListener {
    final ChannelInnerAdapter adapter;
    final Context context;
    final boolean isTop;
    final Channel channel;

    ChannelLongClickListener(ChannelInnerAdapter adapter, Context context, boolean isTop, Channel channel) {
        this.adapter = adapter;
        this.context = context;
        this.isTop = isTop;
        this.channel = channel;
    }

    @Override
    public boolean onLongClick(View v) {
        // Flips the state captured when the listener was made, not the channel's current flag.
        channel.setTop_pindao(!isTop);
        Toast.makeText(context, isTop ? "已取消置顶" : "已置顶", Toast.LENGTH_SHORT).show();
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
