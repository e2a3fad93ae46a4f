/*
 * Expandable list adapter over the channel groups: each group is a title row, each of its channels
 * a row with name, icon and an unread badge shown only for kind type 2048. Groups and channels are
 * read from the list on every call, so the rows follow that list as it is at draw time. Clicking a
 * channel row hands it to ChannelLauncher.openChannel.
 */
package com.eltevio.dgc.main.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.KindUtil;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

/**
 * The channel groups as titled groups and their channels as rows with an icon and, for kind type
 * 2048, an unread badge. A row click opens the channel. The group list is the fragment's own.
 */
class ChannelExpandableAdapter extends BaseExpandableListAdapter {
    final Context context;
    /**
     * The fragment's own list, not a copy; changes to it show after notifyDataSetChanged.
     */
    final List<OfficialChannelClass.ListBean> groups;

    ChannelExpandableAdapter(Context context, List<OfficialChannelClass.ListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Rows come straight from the group's channels, so a group with an empty list shows only
        // its title.
        return groups.get(groupPosition).getChannels().size();
    }

    @Override
    public OfficialChannelClass.ListBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Channel getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChannels().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions and not stable, so the list keeps no row identity across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_title, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_inner, parent, false);
        }
        final Channel channel = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_channel_name)).setText(channel.getTitle());
        // The icon URL is built from the channel's img_id with the comm_cut_img_url pattern;
        // DiskCacheStrategy.ALL keeps both the source and the sized image on disk.
        Glide.with(context)
                .load(ImageUrlUtil.getUrl(MainApplication.getAppContext(), R.string.comm_cut_img_url, channel.getImg_id()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) convertView.findViewById(R.id.iv_channel_icon));
        TextView hintView = (TextView) convertView.findViewById(R.id.message_hint_tv);
        int count = 0;
        // Only kind type 2048 gets a badge; any other channel keeps count 0 and the badge is
        // hidden.
        if (KindUtil.getKindType(channel.getK_status()) == 2048) {
            // The unread count is keyed by kind_id, or by the channel id when kind_id is empty.
            count = AppContextHolder.UserSession.getInstance().getUnreadCount(
                    TextUtils.isEmpty(channel.getKind_id()) ? channel.getId() : channel.getKind_id());
        }
        // Visibility and text are set on every bind because the view may be recycled from a row
        // that had a badge.
        hintView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts from 100 up read "99+": 150 gives "99+", 7 gives "7".
        hintView.setText(count >= 100 ? "99+" : String.valueOf(count));
        // A new listener per bind captures this row's channel, so a recycled view opens the right
        // one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelLauncher.openChannel(context, channel);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
