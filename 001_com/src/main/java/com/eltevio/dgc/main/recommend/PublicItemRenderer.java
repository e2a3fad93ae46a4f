/*
 * Builds one feed row for a general post and picks a text-only layout or a one-picture layout by
 * whether the post has images. getView inflates item_rcmd_public only for a new row and keeps its
 * views in a PublicItemViewHolder stored as the tag. Both layouts live in the same inflated view
 * and are switched by visibility. The holder being bound is kept in a field of the shared
 * renderer, and a pre-draw listener on the picture layout's title receives the renderer itself.
 */
package com.eltevio.dgc.main.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

public class PublicItemRenderer extends BasePostRenderer implements ItemRenderer {

    /**
     * Returns the shared instance, created when PublicItemSingleton is first loaded.
     */
    public static final ItemRenderer getInstance() {
        return PublicItemSingleton.INSTANCE;
    }

    private static class PublicItemSingleton {
        private static final PublicItemRenderer INSTANCE = new PublicItemRenderer();
    }

    /**
     * Reassigned on every getView call, so it refers to the row bound most recently, not to a
     * particular row.
     */
    PublicItemViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> datas, Context context, BaseAdapter adapter) {
        PostsSimpleInfo postInfo = datas.get(position);
        if (convertView == null) {
            holder = new PublicItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_public, parent, false);
            bindHolder(holder, convertView);
            holder.rlOnePic = (RelativeLayout) convertView.findViewById(R.id.rl_one_pic);
            holder.llNoPic = (LinearLayout) convertView.findViewById(R.id.ll_no_pic);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTitleOnePic = (TextView) convertView.findViewById(R.id.tv_title_one_pic);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvContentOnePic = (TextView) convertView.findViewById(R.id.tv_content_one_pic);
            holder.ivPicOnePic = (ImageView) convertView.findViewById(R.id.iv_pic_one_pic);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (PublicItemViewHolder) convertView.getTag();
        }
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        List<String> imgUrls = postInfo.getImg_list();
        // Both branches set the visibility of both containers, so a reused row that switches type
        // shows only the matching layout.
        if (imgUrls == null || imgUrls.size() == 0) {// 没有图片时
            holder.llNoPic.setVisibility(View.VISIBLE);
            holder.rlOnePic.setVisibility(View.GONE);
            holder.tvTitle.setText(postInfo.getSubject());
            // The summary falls back from content_simple to simple when the first is null or
            // empty; it is then trimmed, and a null result is passed to setText unchanged.
            String contentSimple = postInfo.getContent_simple();
            if (TextUtils.isEmpty(contentSimple)) {
                contentSimple = postInfo.getSimple();
            }
            String content = contentSimple != null ? contentSimple.trim() : contentSimple;
            holder.tvContent.setText(content);

        } else {
            holder.llNoPic.setVisibility(View.GONE);
            holder.rlOnePic.setVisibility(View.VISIBLE);
            //加载图片
            String url = imgUrls.get(0);
            // The picture view's declared layout width is passed with the URL and size map; the
            // result is both width and height of the cut-image URL.
            int width = scaleWidth(holder.ivPicOnePic.getLayoutParams().width, url, postInfo.getImg_wh());
            url = ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, width, width, false);
            Glide.with(context).load(url).a().diskCacheStrategy(DiskCacheStrategy.ALL).d().into(holder.ivPicOnePic);
            //设置标题内容
            holder.tvTitleOnePic.setText(postInfo.getSubject());
            // Each bind of this branch adds another listener; the listener is given the renderer,
            // not the holder.
            holder.tvTitleOnePic.getViewTreeObserver().addOnPreDrawListener(new PublicPreDrawListener(this));
            String contentSimple = postInfo.getContent_simple();
            if (TextUtils.isEmpty(contentSimple)) {
                contentSimple = postInfo.getSimple();
            }
            String content = contentSimple != null ? contentSimple.trim() : contentSimple;
            holder.tvContentOnePic.setText(content);

        }
        bindData(holder, postInfo, context, adapter);

        convertView.setOnClickListener(new PublicItemClickListener(this, context, postInfo));
        return convertView;
    }

    /**
     * Holds the views of both layouts of the row; the same instance is passed to the base-class
     * bindHolder and bindData.
     */
    class PublicItemViewHolder extends BaseItemHolder {
        RelativeLayout rlOnePic;
        LinearLayout llNoPic;
        TextView tvTitle;
        TextView tvTitleOnePic;
        TextView tvContent;
        TextView tvContentOnePic;
        ImageView ivPicOnePic;
        View lineView;

    }


}
