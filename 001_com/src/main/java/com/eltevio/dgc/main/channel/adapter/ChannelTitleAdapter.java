/*
 * Binds ChannelTitle items to section-header rows by setting the title text. Each header's divider
 * is tinted with the app's theme color once, when the holder is created.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.ChannelTitle;
import com.eltevio.dgc.main.channel.base.BaseRecyclerAdapter;

import selnotia.xingchenjiaoliu.R;

public class ChannelTitleAdapter extends BaseRecyclerAdapter {

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
       // The item must be a ChannelTitle and the holder must come from createViewHolder.
       bindTitle((ChannelTitleViewHolder) holder,(ChannelTitle)item);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected ChannelTitleViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        return new ChannelTitleViewHolder(inflater.inflate(R.layout.item_channel_title,parent,false));
    }

    protected void bindTitle(@NonNull ChannelTitleViewHolder holder, @NonNull ChannelTitle title){
        holder.titleView.setText(title.getTitle());
    }

    public static class ChannelTitleViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private View divider;
        public ChannelTitleViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            // Read once per holder, so a theme color change reaches only holders created
            // afterwards.
            divider.setBackgroundColor(MainApplication.themeColor);
        }
    }
}
