/*
 * Binds channels to a RecyclerView, one item per channel showing its title and an icon loaded by
 * Glide. setList swaps the whole content and redraws, and each bind reads the channel at its
 * position from the adapter's own list.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

import selnotia.xingchenjiaoliu.R;

/**
 * The community page's horizontal list of channels: icon and title of each.
 */
public class CommunityPageAdapter extends RecyclerView.Adapter<CommunityPageAdapter.ChannelHolder> {
    private final Context context;
    /**
     * The adapter's own list: setList copies the given channels into it, so later changes to the
     * caller's list stay unseen until setList is called again.
     */
    private final List<Channel> list = new ArrayList<>();

    public CommunityPageAdapter(Context context) {
        this.context = context;
    }

    /** Shows these channels in place of the ones shown. */
    public void setList(List<Channel> channels) {
        // Clearing first makes this a full replace; a null argument would make addAll throw after
        // the old items are already gone.
        list.clear();
        list.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.item_community_page_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        Channel channel = list.get(position);
        holder.title.setText(channel.getTitle());
        // ImageUrlUtil builds the address from the comm_cut_img_url resource and the channel's
        // img_id; the default image stands in while Glide loads.
        Glide.with(context).load(ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url, channel.getImg_id()))
                .placeholder(R.drawable.community_page_image_default).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final ShapeImageView icon;
        final TextView title;

        ChannelHolder(View itemView) {
            super(itemView);
            icon = (ShapeImageView) itemView.findViewById(R.id.community_page_channel_iv);
            title = (TextView) itemView.findViewById(R.id.community_page_channel_tv);
        }
    }
}
