/*
 * Renders a common recommended post row: title, trimmed summary, up to three images with a total
 * picture count, then the shared fields from BasePostRenderer. All rows share one instance from
 * getInstance, and the renderer keeps no row state; that state lives in the ItemHolder tagged on
 * each row view. render inflates and binds the holder only for new rows and takes it from the tag
 * otherwise. It attaches a fresh CommonItemClickListener on each call.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.xingchenjiaoliu.R;

import java.util.List;
import java.util.Map;

public class RecommendCommonRenderer extends BasePostRenderer implements ItemRenderer {

    public static final ItemRenderer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder-class idiom: INSTANCE is built on the first getInstance call, and class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final RecommendCommonRenderer INSTANCE = new RecommendCommonRenderer();
    }

    @Override
    public View render(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> postsSimpleList, Context context, BaseAdapter adapter) {
        ItemHolder holder = null;
        PostsSimpleInfo postsSimpleInfo = postsSimpleList.get(position);
        // Only a new row inflates and looks up views; a recycled row carries its holder in the
        // tag, so the tag must be set here.
        if (convertView == null) {
            holder = new ItemRenderer.ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_common, parent, false);
            bindHolder(holder, convertView);
            holder.pic1Iv = (ImageView) convertView.findViewById(R.id.iv_pic1);
            holder.pic2Iv = (ImageView) convertView.findViewById(R.id.iv_pic2);
            holder.pic3Iv = (ImageView) convertView.findViewById(R.id.iv_pic3);
            holder.titleTv = (TextView) convertView.findViewById(R.id.tv_title);
            holder.contentTv = (TextView) convertView.findViewById(R.id.tv_content);
            holder.picsNumTv = (TextView) convertView.findViewById(R.id.tv_pics_num);
            holder.lineView = (View) convertView.findViewById(R.id.line_view);
            holder.imageGroupLayout = (LinearLayout) convertView.findViewById(R.id.ll_image_group);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // The divider line is hidden for the first row only.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(postsSimpleInfo.getSubject());
        String content = postsSimpleInfo.getContent_simple();
        if (TextUtils.isEmpty(content)) {   //内容字段为空时，获取摘要
            content = postsSimpleInfo.getSimple();
        }
        // Null content is passed on as it is; otherwise leading and trailing whitespace is
        // trimmed.
        if (content != null) {
            content = content.trim();
        }
        holder.contentTv.setText(content);
        List<String> pics = postsSimpleInfo.getImg_list();
        Map<String, String> picsWH = postsSimpleInfo.getImg_wh();

        // A missing or empty list hides the whole image group.
        if (pics == null || pics.size() == 0) {
            holder.imageGroupLayout.setVisibility(View.GONE);
        } else {
            int size = pics.size();
            holder.imageGroupLayout.setVisibility(View.VISIBLE);

            String picUrl = pics.get(0);
            // getWidth is 0 before the view is laid out, and in that case scaleWidth returns 500.
            int width = scaleWidth(holder.pic1Iv.getWidth(), picUrl, picsWH);

            // The same width is used for both dimensions, so a square size is requested.
            picUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, picUrl, width, width, false);
            Glide.b(context).a(picUrl).a().a(DiskCacheStrategy.NONE).d().a(holder.pic1Iv);
    
            if (size > 1) {
                String picUrl2 = pics.get(1);
                int width2 = scaleWidth(holder.pic2Iv.getWidth(), picUrl2, picsWH);
                holder.pic2Iv.setVisibility(View.VISIBLE);
                picUrl2 = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, picUrl2, width2, width2, false);
                Glide.b(context).a(picUrl2).a().a(DiskCacheStrategy.NONE).d().a(holder.pic2Iv);
            } else {
                // INVISIBLE, not GONE, keeps the empty slot's space in the image group.
                holder.pic2Iv.setVisibility(View.INVISIBLE);
            }

            if (size > 2) {
                String picUrl3 = pics.get(2);
                int width3 = scaleWidth(holder.pic3Iv.getWidth(), picUrl3, picsWH);
				
                holder.pic3Iv.setVisibility(View.VISIBLE);
                picUrl3 = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, picUrl3, width3, width3, false);
                Glide.b(context).a(picUrl3).a().a(DiskCacheStrategy.NONE).d().a(holder.pic3Iv);
            } else {
                holder.pic3Iv.setVisibility(View.INVISIBLE);
            }
            // The count appears only past three images: 5 pictures show "5" with the picture
            // suffix, while 3 hide it. The text is set in both cases.
            holder.picsNumTv.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
            holder.picsNumTv.setText(size + context.getResources().getString(R.string.xn_picture));

        }
        // Shared fields are bound after the row-specific ones, for every row, new or reused.
        bindData(holder, postsSimpleInfo, context, adapter);
        convertView.setOnClickListener(new CommonItemClickListener(this, context, postsSimpleInfo));
        return convertView;
    }
}
