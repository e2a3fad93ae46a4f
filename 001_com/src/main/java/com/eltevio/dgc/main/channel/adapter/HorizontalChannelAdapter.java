/*
 * Renders each OfficialChannelClassEntity as a row holding its own horizontal RecyclerView. Each
 * holder builds its inner list, layout manager and ChannelHorizontalAdapter once; binding only
 * swaps the inner data and sets the scroll listener.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.entity.ChannelResponse;
import com.eltevio.dgc.entity.OfficialChannelClassEntity;
import com.eltevio.dgc.main.channel.ChannelHorizontalAdapter;
import com.eltevio.dgc.main.channel.ScrollLayoutManager;
import com.eltevio.dgc.main.channel.base.BaseRecyclerAdapter;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

public class HorizontalChannelAdapter extends BaseRecyclerAdapter {

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
        // The item must be an OfficialChannelClassEntity and the holder must come from
        // createViewHolder.
        bindEntity((HorizontalChannelViewHolder) holder,(OfficialChannelClassEntity)item);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected HorizontalChannelViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        return new HorizontalChannelViewHolder(inflater.inflate(R.layout.item_horizontal_channel,parent,false));
    }

    protected void bindEntity(@NonNull HorizontalChannelViewHolder holder, @NonNull OfficialChannelClassEntity entity){
        holder.bindList(entity.getList());
        // setOnScrollListener keeps a single listener, so rebinding a recycled row replaces the
        // previous one instead of adding another.
        holder.innerList.setOnScrollListener(new ListScrollListener(this));
    }

    public static class HorizontalChannelViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView innerList;
        private ChannelHorizontalAdapter innerAdapter;
        public HorizontalChannelViewHolder(View itemView) {
            super(itemView);
            innerList = (RecyclerView) itemView.findViewById(R.id.ry_channel_inner);
            innerList.setItemAnimator(new DefaultItemAnimator());
            // Horizontal and not reversed.
            innerList.setLayoutManager(new ScrollLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            innerAdapter = new ChannelHorizontalAdapter();
            innerList.setAdapter(innerAdapter);
        }

        private void bindList(List<ChannelResponse.ClassifyListBean> list){
            innerAdapter.setData(list);
            // A full refresh, since the whole list is replaced.
            innerAdapter.notifyDataSetChanged();
        }
    }
}
