/*
 * Builds one feed row for a picture post, showing the first picture, the title and a picture
 * count. getView inflates item_rcmd_photo only when there is no view to reuse and caches the
 * lookups in an ItemHolder tag. Before loading the picture it sizes the picture view from the
 * post's width/height map. The base-class bindHolder and bindData wrap the row-specific steps, and
 * a new click listener is set on each bind.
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

import selnotia.xingchenjiaoliu.R;

import java.util.List;
import java.util.Map;

public class PhotoItemRenderer extends BasePostRenderer implements ItemRenderer {

    public static final ItemRenderer getInstance() {
        return PhotoItemSingleton.INSTANCE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> datas, Context context, BaseAdapter adapter) {
        PostsSimpleInfo postInfo = datas.get(position);
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_photo, parent, false);
            bindHolder(holder, convertView);
            holder.ivPic3 = (ImageView) convertView.findViewById(R.id.iv_pic3);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPicsNum = (TextView) convertView.findViewById(R.id.tv_pics_num);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(postInfo.getSubject());
        List<String> imgUrls = postInfo.getImg_list();
        // With a null or empty image list the image view is cleared and the count hidden.
        if (imgUrls != null && imgUrls.size() > 0) {
            int imgSize = imgUrls.size();
            String url = imgUrls.get(0);

            // The map keys sizes by picture URL with a prefix: for URL u the height is under "h"+u
            // and the width under "w"+u.
            Map<String, String> imgWHMap = postInfo.getImg_wh();
            if (imgWHMap != null) {
                String height = imgWHMap.get("h" + url);
                String width = imgWHMap.get("w" + url);
                try {
                    int hInt = Integer.parseInt(height);
                    int wInt = Integer.parseInt(width);
                    // Portrait pictures get a square slot; otherwise the height keeps the aspect
                    // ratio against the view's current width, e.g. h 300, w 600 in a 400 px wide
                    // view gives 300 * (400 / 600) = 200.
                    if (hInt > wInt) {
                        holder.ivPic3.getLayoutParams().height = holder.ivPic3.getWidth();
                    } else {
                        holder.ivPic3.getLayoutParams().height = (int) (((float) hInt) * (holder.ivPic3.getWidth() / ((float) wInt)));
                    }
                } catch (Exception e) {
                    // A missing or non-numeric entry makes parseInt throw; the trace is printed
                    // and the height keeps its earlier value.
                    e.printStackTrace();
                }
            }

            // This step uses the measured width; the result serves as both dimensions of the
            // cut-image URL.
            int width = scaleWidth(holder.ivPic3.getWidth(), url, imgWHMap);
            url = ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, width, width, false);
            Glide.with(context).load(url).b().diskCacheStrategy(DiskCacheStrategy.ALL).d().into(holder.ivPic3);
            // The count shows only for two or more pictures, e.g. "4图" for four; the text is set
            // even when hidden.
            holder.tvPicsNum.setVisibility(imgSize > 1 ? View.VISIBLE : View.GONE);
            holder.tvPicsNum.setText(imgSize + "图");
        } else {
            Glide.clear(holder.ivPic3);
            holder.tvPicsNum.setVisibility(View.GONE);
        }
        bindData(holder, postInfo, context, adapter);

        convertView.setOnClickListener(new PhotoItemClickListener(this, context, postInfo));
        return convertView;
    }

    private static class PhotoItemSingleton {
        private static final ItemRenderer INSTANCE = new PhotoItemRenderer();
    }


}
