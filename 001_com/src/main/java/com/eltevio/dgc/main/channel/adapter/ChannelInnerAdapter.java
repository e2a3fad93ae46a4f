/*
 * Binds Channel items to rows of a RecyclerView: title, description, a background chosen by the
 * top flag, an icon loaded through Glide, and an unread badge only for kind type 2048. The base
 * adapter calls createViewHolder and bindItem, and each row's click listener is made once in the
 * holder while the long-click listener is rebuilt on every bind.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.main.channel.base.BaseRecyclerAdapter;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.KindUtil;
import com.eltevio.dgc.widget.ShapeImageView;

import selnotia.xingchenjiaoliu.R;

public class ChannelInnerAdapter extends BaseRecyclerAdapter {

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
        // The casts require that items are Channel objects and that holders come from this
        // adapter's createViewHolder.
        bindChannel((ChannelInnerViewHolder) holder,(Channel) item);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected ChannelInnerViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        return new ChannelInnerViewHolder(inflater.inflate(R.layout.item_channel_tab_inner,parent,false));
    }

    protected void bindChannel(@NonNull ChannelInnerViewHolder holder,@NonNull Channel channel){
        // Keeps the bound channel on the holder, whose click listener was created once in the
        // constructor with the holder itself.
        holder.channel = channel;
        holder.nameView.setText(channel.getTitle());
        holder.infoView.setText(channel.getDesc());
        holder.itemView.setBackgroundResource(channel.getTop_pindao()?R.drawable.list_item_top_selector:R.drawable.list_item_gray_selector);
        String imgUrl = ImageUrlUtil.getUrl(MainApplication.getAppContext(),R.string.comm_cut_img_url,channel.getImg_id());
        Glide.with(MainApplication.getAppContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.icon);
        // Rebuilt on each bind so the listener carries the current channel and its current top
        // flag.
        holder.itemView.setOnLongClickListener(new ChannelLongClickListener(this,holder.itemView.getContext(), channel.getTop_pindao(), channel));

        if (KindUtil.getKindType(channel.getK_status()) == 2048) {
            // An empty kind_id falls back to the channel id as the key for the unread count.
            String kindId = TextUtils.isEmpty(channel.getKind_id()) ? channel.getId() : channel.getKind_id();
            int count = AppContextHolder.UserSession.getInstance().getUnreadCount(kindId);
            holder.hintView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // Counts of 100 and above show "99+", so 99 shows "99" and 150 shows "99+"; a count of
            // 0 hides the badge.
            holder.hintView.setText(count >= 100 ? "99+" : String.valueOf(count));
        } else {
            // Recycled rows may still show a badge from an earlier 2048 channel, so it is hidden
            // explicitly.
            holder.hintView.setVisibility(View.GONE);
        }
    }

    public static class ChannelInnerViewHolder extends RecyclerView.ViewHolder{
        final TextView nameView;
        final TextView infoView;
        final TextView hintView;
        final ShapeImageView icon;
        Channel channel;

        public ChannelInnerViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeImageView) itemView.findViewById(R.id.iv_channel_inner_icon);
            nameView  = (TextView) itemView.findViewById(R.id.tv_channel_name);
            infoView = (TextView) itemView.findViewById(R.id.tv_info);
            hintView = (TextView) itemView.findViewById(R.id.message_hint_tv);
            itemView.setOnClickListener(new ChannelItemClickListener(this));
        }
    }
}
