/*
 * Builds one feed row for a post shown with a cover image, a title and a length label, reusing a
 * recycled view when one is passed in. getView inflates item_rcmd_fm only for a new row and keeps
 * the found views in an ItemHolder tag for later binds. It then fills title, cover and length from
 * the post, with the base-class bindHolder and bindData called around those steps. On every bind a
 * new click listener built from this renderer, the context and the post replaces the row's
 * previous one.
 */
package com.eltevio.dgc.main.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.TimeUtils;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

public class FmItemRenderer extends BasePostRenderer implements ItemRenderer {

    /**
     * Lazily created shared instance: FmItemSingleton, and with it the renderer, is initialized on
     * the first call.
     */
    public static final ItemRenderer getInstance() {
        return FmItemSingleton.INSTANCE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> datas, Context context, BaseAdapter adapter) {
        PostsSimpleInfo postInfo = datas.get(position);
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_fm, parent, false);
            bindHolder(holder, convertView);
            holder.ivPic1 = (ImageView) convertView.findViewById(R.id.iv_pic1);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvLastTime = (TextView) convertView.findViewById(R.id.tv_last_time);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Divider hidden for position 0 only.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.tvTitle.setText(postInfo.getSubject());

        List<String> imgUrls = postInfo.getImg_list();
        // With a null or empty image list the cover view is cleared, so a recycled row drops its
        // earlier image.
        if (imgUrls != null && imgUrls.size() > 0) {
            String url = imgUrls.get(0);
            // The cover view's declared layout width, not its measured width, is passed with the
            // URL and the post's size map; the result becomes both width and height of the
            // cut-image request.
            int width = scaleWidth(holder.ivPic1.getLayoutParams().width, url, postInfo.getImg_wh());
            url = ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, width, width, false);
            Glide.with(context).load(url).a().diskCacheStrategy(DiskCacheStrategy.ALL).d().into(holder.ivPic1);
        } else {
            Glide.clear(holder.ivPic1);
        }

        // The post's x_len value is turned into the duration label by TimeUtils.formatDuration.
        holder.tvLastTime.setText(TimeUtils.formatDuration(postInfo.getX_len()));
        bindData(holder, postInfo, context, adapter);

        convertView.setOnClickListener(new FmItemClickListener(this, context, postInfo));
        return convertView;
    }

    private static class FmItemSingleton {
        private static final ItemRenderer INSTANCE = new FmItemRenderer();
    }


}
