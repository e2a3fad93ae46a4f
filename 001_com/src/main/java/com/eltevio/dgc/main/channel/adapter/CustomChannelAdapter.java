/*
 * Binds CustomChannel items, each wrapping a Channel, to rows with name, Glide-loaded icon and an
 * unread badge for kind type 2048. The click listener is attached during binding with the current
 * item, while the holder only caches its views.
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
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.CustomChannel;
import com.eltevio.dgc.main.channel.base.BaseRecyclerAdapter;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.KindUtil;
import com.eltevio.dgc.widget.ShapeImageView;

import selnotia.xingchenjiaoliu.R;

public class CustomChannelAdapter extends BaseRecyclerAdapter {

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
        // The item must be a CustomChannel and the holder must come from createViewHolder.
        bindChannel((CustomChannelViewHolder) holder,(CustomChannel)item);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected CustomChannelViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        return new CustomChannelViewHolder(inflater.inflate(R.layout.item_channel_inner,parent,false));
    }

    protected void bindChannel(@NonNull CustomChannelViewHolder holder, @NonNull CustomChannel customChannel){
        // Every field shown is read through getChannel(), so the wrapped Channel must be non-null.
        holder.nameView.setText(customChannel.getChannel().getTitle());

        String imgUrl = ImageUrlUtil.getUrl(MainApplication.getAppContext(),R.string.comm_cut_img_url,customChannel.getChannel().getImg_id());
        Glide.with(MainApplication.getAppContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.icon);

        if (KindUtil.getKindType(customChannel.getChannel().getK_status()) == 2048) {
            // An empty kind_id falls back to the channel id as the key for the unread count.
            String kindId = TextUtils.isEmpty(customChannel.getChannel().getKind_id()) ? customChannel.getChannel().getId() : customChannel.getChannel().getKind_id();
            int count = AppContextHolder.UserSession.getInstance().getUnreadCount(kindId);
            holder.hintView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // Caps the text, so 100 or more shows "99+"; a count of 0 hides the badge.
            holder.hintView.setText(count >= 100 ? "99+" : String.valueOf(count));
        } else {
            // Hides a badge a recycled row may keep from a previous 2048 channel.
            holder.hintView.setVisibility(View.GONE);
        }
        // Replaced on each bind so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new CustomChannelClickListener(this,customChannel));
    }

    public static class CustomChannelViewHolder extends RecyclerView.ViewHolder{
        private final TextView nameView;
        private final TextView hintView;
        private final ShapeImageView icon;
        public CustomChannelViewHolder(View itemView) {
            super(itemView);
            icon  = (ShapeImageView) itemView.findViewById(R.id.iv_channel_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_channel_name);
            hintView = (TextView) itemView.findViewById(R.id.message_hint_tv);
        }
    }
}
