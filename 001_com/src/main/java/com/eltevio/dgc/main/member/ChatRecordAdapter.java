/*
 * List adapter that draws chat record rows and reuses them through a ViewHolder kept in the view
 * tag. With type 0 each row shows the sender's and receiver's avatars and names. With any other
 * type the receiver views are hidden and one user is shown, from tx_id and user_name. Every row
 * also shows the saved time and the message text, and gets its own click listener bound to its
 * record.
 */
package com.eltevio.dgc.main.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.util.TimeUtils;
import com.eltevio.dgc.widget.CommTextView;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

public class ChatRecordAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so the rows follow whatever the owner adds to or clears from
     * this list.
     */
    private final List<AllChatRecord.ListBean> records;
    final Context context;
    /**
     * Starts at 0, the two-user layout, until setType is called.
     */
    private int type;

    public ChatRecordAdapter(Context context, List<AllChatRecord.ListBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    public AllChatRecord.ListBean getRecord(int position) {
        return records.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay the same for a record when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated against the parent without being attached, since ListView
        // attaches the returned views itself.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_record, viewGroup, false);
            holder = new ViewHolder();
            holder.avatarFrom = (ShapeImageView) view.findViewById(R.id.iv_usr_a);
            holder.avatarTo = (ShapeImageView) view.findViewById(R.id.iv_usr_b);
            holder.nameFrom = (TextView) view.findViewById(R.id.tv_usr_a);
            holder.nameTo = (TextView) view.findViewById(R.id.tv_usr_b);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.contentText = (CommTextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final AllChatRecord.ListBean record = getRecord(i);

        String fromAvatarUrl, toAvatarUrl;
        // Both branches set the receiver views' visibility, so a recycled row never keeps the
        // state of the other mode.
        if(type == 0) {
            holder.avatarTo.setVisibility(View.VISIBLE);
            holder.nameTo.setVisibility(View.VISIBLE);
            fromAvatarUrl = ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url, record.getFrom_tx_id());
            toAvatarUrl = ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url, record.getTo_tx_id());
            // DiskCacheStrategy.ALL keeps the images on disk, and dontAnimate shows them without
            // Glide's fade.
            Glide.with(context).load(fromAvatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.avatarFrom);
            Glide.with(context).load(toAvatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.avatarTo);
            holder.nameFrom.setText(record.getFrom_user_name());
            holder.nameTo.setText(record.getTo_user_name());
        } else {
            holder.avatarTo.setVisibility(View.GONE);
            holder.nameTo.setVisibility(View.GONE);
            fromAvatarUrl = ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url, record.getTx_id());
            Glide.with(context).load(fromAvatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.avatarFrom);
            holder.nameFrom.setText(record.getUser_name());
        }

        // save_time_i is in seconds and is turned into milliseconds here, so 90 becomes 90000; the
        // long literal keeps the product from overflowing an int.
        holder.timeText.setText(TimeUtils.formatTime(record.getSave_time_i() * 1000L));
        holder.contentText.setText(record.getMsgX());
        // A new listener is made on each bind and captures this row's record, so a reused view
        // never opens the record it showed before.
        view.setOnClickListener(new ChatRecordClickListener(this, record));
        return view;
    }

    private class ViewHolder {
        ShapeImageView avatarFrom, avatarTo;
        TextView nameFrom, nameTo;
        TextView timeText;
        CommTextView contentText;
    }
}
