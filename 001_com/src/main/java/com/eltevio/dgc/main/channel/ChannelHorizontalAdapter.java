/*
 * RecyclerView adapter that shows a list of channel classes, each as a title and a Glide-loaded
 * icon built from the class's img_id. setData swaps in the caller's list without copying it.
 */
package com.eltevio.dgc.main.channel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.ChannelResponse;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel classes of one grid row, side by side: icon and title.
 */
public class ChannelHorizontalAdapter extends RecyclerView.Adapter<ChannelHorizontalAdapter.ClassViewHolder> {
    /**
     * Starts empty, so the count is 0 before setData.
     */
    private List<ChannelResponse.ClassifyListBean> classes = new ArrayList<>();

    public void setData(List<ChannelResponse.ClassifyListBean> classes) {
        // Does not notify; the caller has to call notifyDataSetChanged for the rows to redraw.
        this.classes = classes;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        ChannelResponse.ClassifyListBean item = classes.get(position);
        holder.titleView.setText(item.getTitle());
        // Loads through the application context, so the load follows the app's lifecycle rather
        // than the screen's.
        Glide.with(MainApplication.getAppContext())
                .load(ImageUrlUtil.getUrl(MainApplication.getAppContext(), R.string.comm_cut_img_url, item.getImg_id()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView titleView;

        /**
         * Looks up both views once per holder, so binding only sets values.
         */
        ClassViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_channel_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_channel_name);
        }
    }
}
