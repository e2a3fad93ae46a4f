/*
 * Binds a list of Channel beans to list rows, reusing inflated rows through a ViewHolder kept in
 * the view tag. Each bind fills in the title, the description and a Glide-loaded icon. It styles
 * the concern button by whether ChannelManager's joined list contains the channel, and shows an
 * unread badge for kind type 2048. A nonzero mode hides the concern button. Taps go to a fresh
 * ChannelClickListener on the button and a ChannelItemClickListener on the row, each holding this
 * adapter so they can read its context and redraw it.
 */
package com.eltevio.dgc.main.channel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.mvp.ChannelManager;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.KindUtil;
import com.eltevio.dgc.widget.ShapeImageView;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

class ChannelAdapter extends BaseAdapter{
    /**
     * Package-private so ChannelClickListener can read resource strings through adapter.context.
     */
    final Context context;
    /**
     * Held by reference as passed in, so later changes by the caller show up once
     * notifyDataSetChanged is called.
     */
    private final List<Channel> channels;
    OnChannelClickListener clickListener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 0 shows the concern button and any other value hides it; setMode does not redraw, so visible
     * rows keep the old state until the next notifyDataSetChanged.
     */
    int mode = 0;

    ChannelAdapter(List<Channel> list, Context context){
        this.context = context;
        this.channels = list;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    public Channel getChannel(int position){
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a channel, and it changes
        // when the list shifts.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a fresh row is inflated and searched for its views; a recycled row brings its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_offcial_channel, parent,false);
            holder.icon = (ShapeImageView) convertView.findViewById(R.id.iv_channel_inner_icon);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_channel_name);
            holder.infoView = (TextView) convertView
                    .findViewById(R.id.tv_info);
            holder.concernView = (TextView) convertView
                    .findViewById(R.id.tv_concern);
            holder.hintView = (TextView) convertView.findViewById(R.id.message_hint_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Channel channel = getChannel(position);
        holder.nameView.setText(channel.getTitle());
        holder.infoView.setText(channel.getDesc());
        // The contains check below uses Channel.equals, so the joined test depends on how Channel
        // defines equality.
        List<Channel> joinedChannel = ChannelManager.INSTANCE
                .getJoinedChannels();
        int kindType = KindUtil.getKindType(channel.getK_status());
        // Every branch sets visibility, text and colors, since a recycled row still carries the
        // styling of the channel it showed last.
        if(mode != 0){
            holder.concernView.setVisibility(View.GONE);
        }else{
            holder.concernView.setVisibility(View.VISIBLE);
            if(joinedChannel.contains(channel)){
                holder.concernView.setBackgroundResource(R.color.xn_posts_flag_better_gray_color);
                holder.concernView.setTextColor(context.getResources().getColor(R.color.white));
                holder.concernView.setText(kindType == 2048 ? "已加入" : "已关注");
            }else{
                holder.concernView.setText(kindType == 2048 ? "加入" : "关注");
                holder.concernView.setBackgroundDrawable(
                        DrawableUtil.tint(ContextCompat.getDrawable(context,
                                        R.drawable.xn_posts_flag_better_drawable),
                                MainApplication.themeColor));
                holder.concernView.setTextColor(MainApplication.themeColor);
            }
        }

        // A new listener per bind captures this row's channel, so a recycled view never acts on
        // the channel it showed before.
        holder.concernView.setOnClickListener(new ChannelClickListener(this, kindType, channel, joinedChannel));

        String url = ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url,
                channel.getImg_id());
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.icon);
        convertView.setOnClickListener(new ChannelItemClickListener(this, channel));
        if (KindUtil.getKindType(channel.getK_status().intValue()) == 2048) {
            String kind_id = TextUtils.isEmpty(channel.getKind_id()) ? channel
                    .getId() : channel.getKind_id();
            // An empty kind_id falls back to the channel id for the unread lookup.
            int count = AppContextHolder.UserSession.getInstance().getUnreadCount(kind_id);
            // The badge is hidden at 0, and its text is capped: 7 shows 7, 99 shows 99, and 100 or
            // more shows 99+.
            holder.hintView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            holder.hintView.setText(count >= 100 ? "99+" : String.valueOf(count));
        } else {
            holder.hintView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setOnChannelClickListener(OnChannelClickListener listener){
        this.clickListener = listener;
    }

    public interface OnChannelClickListener{
        void onChannelClick(Channel channel);
    }

    class ViewHolder {
        ShapeImageView icon;
        TextView nameView;
        TextView infoView;
        TextView concernView;
        TextView hintView;
    }
}
