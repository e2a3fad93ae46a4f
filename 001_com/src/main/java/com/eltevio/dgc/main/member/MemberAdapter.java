/*
 * List adapter for member rows, fed either the full member list or the search results through
 * setUsers. A group heading with a manager or member count appears on the first row and wherever
 * the manager flag changes from the row above, unless the owner asked to hide headings. Each row
 * shows the avatar, nickname, place and last time. It also shows either a manager flag or flags
 * built from credit status, user group and channel label.
 */
package com.eltevio.dgc.main.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.util.TimeUtils;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.xingchenjiaoliu.R;

import java.util.List;
import java.util.Locale;

public class MemberAdapter extends BaseAdapter {
    final Context context;
    /**
     * Replaced as a whole by setUsers and held by reference, so later changes the owner makes to
     * the list show on the next redraw.
     */
    private List<MemberTab.UserListBean> users;
    /**
     * Used only in the heading text, and they stay 0 until their setters are called.
     */
    private int managerCount,memberCount;
    /**
     * When true, no heading is drawn at all; the fragment passes its search mode here.
     */
    private boolean hideGroupLabel;

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public MemberAdapter(List<MemberTab.UserListBean> userList, Context context) {
        this.users = userList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    public MemberTab.UserListBean getUser(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
            holder.avatar = (ShapeImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.onlineText = (TextView) convertView.findViewById(R.id.tv_online);
            holder.groupLabel = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tagLayout = (FlagLinearLayout) convertView.findViewById(R.id.fl_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MemberTab.UserListBean user = users.get(position);

        // The group label is shown only where the manager/member section begins
        if((position!=0&&getUser(position-1).isManager()==user.isManager())||hideGroupLabel) {
            // With rows manager, manager, member: row 0 gets the manager heading, row 1 hides it
            // because it matches row 0, and row 2 gets the member heading.
            holder.groupLabel.setVisibility(View.GONE);
        } else {
            holder.groupLabel.setVisibility(View.VISIBLE);
            // A managerCount of 3 gives "管理员（3人）".
            holder.groupLabel.setText(user.isManager()?
                    String.format(Locale.CHINESE, "管理员（%d人）", managerCount) :
                    String.format(Locale.CHINESE, "成员（%d人）", memberCount));
        }
        String avatarUrl = ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url, String.valueOf(user.getTx_id()));
        Glide.with(context).load(avatarUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatar);
        holder.nickText.setText(user.getUser_name());

        // create_time is in seconds and is turned into milliseconds before formatting.
        final String timeStr = TimeUtils.formatTime(user.getCreate_time() * 1000L);
        // With a place "A", the line reads "A · 在线" when formatTime returns "刚刚"; with no place it
        // starts with a space, as in " 在线".
        holder.onlineText.setText(String.format(Locale.CHINESE, "%s %s",
                TextUtils.isEmpty(user.getLoc_addr()) ? "" : user.getLoc_addr() + " ·",
                timeStr.equals("刚刚") ? "在线" : timeStr));

        // The old flags are removed first because a recycled row still holds the flags of the
        // member it showed before.
        holder.tagLayout.removeAllViews();
        if(user.isManager()) {
            holder.tagLayout.addManagerFlag();
        } else {
            holder.tagLayout.addFlags(user.getCredit_status(), user.getUser_group(), user.getChannel_label());
        }
        // Each bind sets a new listener bound to this row's user.
        convertView.setOnClickListener(new MemberClickListener(this, user));
        return convertView;
    }

    public void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    class ViewHolder {
        ShapeImageView avatar;
        TextView nickText;
        TextView groupLabel;
        FlagLinearLayout tagLayout;
        TextView onlineText;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller has to redraw the list.
     */
    public void setUsers(List<MemberTab.UserListBean> users,boolean hideGroupLabel) {
        this.users = users;
        this.hideGroupLabel=hideGroupLabel;
    }
}
