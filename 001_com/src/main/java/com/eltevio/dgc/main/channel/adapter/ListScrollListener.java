package com.eltevio.dgc.main.channel.adapter;

import android.support.v7.widget.RecyclerView;

import com.eltevio.dgc.entity.event.ScrollEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the grid's pull-to-refresh off while a horizontal class list is dragged, and on again
 * when it comes to rest.
 */
class ListScrollListener extends RecyclerView.OnScrollListener {
    final HorizontalChannelAdapter adapter;

    ListScrollListener(HorizontalChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Settling after a fling posts nothing, so refresh stays off until the list is idle.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            EventBus.getDefault().post(new ScrollEvent(false));
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            EventBus.getDefault().post(new ScrollEvent(true));
        }
    }
}
