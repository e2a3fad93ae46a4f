/*
 * Builds one feed row for a post with a price. The row shows a title, a summary, up to three
 * thumbnails with an overflow count, the price, a purchase count and a line listing what the
 * purchase reveals. getView inflates item_rcmd_score only for a new row and caches the views in an
 * ItemHolder tag. The hidden-content line comes from buildHideInfo, which joins resource strings
 * with counts taken from the post. The base-class bindHolder and bindData run around the
 * row-specific steps.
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
import com.eltevio.dgc.channel.date.widget.DateMoneyView;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.xingchenjiaoliu.R;

import java.util.List;
import java.util.Map;

public class ScoreItemRenderer extends BasePostRenderer implements ItemRenderer {

    /**
     * Shared instance, created on the first call when ScoreItemSingleton loads.
     */
    public static final ItemRenderer getInstance() {
        return ScoreItemSingleton.INSTANCE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> datas, Context context, BaseAdapter adapter) {
        PostsSimpleInfo postInfo = datas.get(position);
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_score, parent, false);
            bindHolder(holder, convertView);
            holder.ivPic1 = (ImageView) convertView.findViewById(R.id.iv_pic1);
            holder.ivPic2 = (ImageView) convertView.findViewById(R.id.iv_pic2);
            holder.ivPic3 = (ImageView) convertView.findViewById(R.id.iv_pic3);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvPicsNum = (TextView) convertView.findViewById(R.id.tv_pics_num);
            holder.lineView = convertView.findViewById(R.id.line_view);
            holder.llImageGroup = (LinearLayout) convertView.findViewById(R.id.ll_image_group);
            holder.tvMoney = (DateMoneyView) convertView.findViewById(R.id.tv_money);
            holder.tvPayHideInfo = (TextView) convertView.findViewById(R.id.tv_pay_hide_info);
            holder.tvPayNum = (TextView) convertView.findViewById(R.id.tv_pay_num);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(postInfo.getSubject());

        String contentSimple = postInfo.getContent_simple();
        // Falls back to simple when content_simple is null or empty; here the text is not trimmed.
        String content = TextUtils.isEmpty(contentSimple) ? postInfo.getSimple() : contentSimple;
        holder.tvContent.setText(content);

        List<String> imgUrls = postInfo.getImg_list();
        Map<String, String> imgWHMap = postInfo.getImg_wh();
        if (imgUrls == null || imgUrls.size() == 0) {
            holder.llImageGroup.setVisibility(View.GONE);
        } else {
            int imgSize = imgUrls.size();
            holder.llImageGroup.setVisibility(View.VISIBLE);
            //第一张
            String url = imgUrls.get(0);
            // Each thumbnail uses its own view's measured width and its own URL's entry in the
            // size map; the result is both width and height of the cut-image URL.
            int width = scaleWidth(holder.ivPic1.getWidth(), url, imgWHMap);
            url = ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, width, width, false);
            Glide.with(context).load(url).a().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivPic1);
            //第二张
            if (imgSize > 1) {
                url = imgUrls.get(1);
                width = scaleWidth(holder.ivPic2.getWidth(), url, imgWHMap);
                holder.ivPic2.setVisibility(View.VISIBLE);
                Glide.with(context).load(ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, width, width, false)).a().diskCacheStrategy(DiskCacheStrategy.ALL).d().into(holder.ivPic2);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the thumbnails that
                // are shown keep their place in the row.
                holder.ivPic2.setVisibility(View.INVISIBLE);
            }
            //第三张
            if (imgSize > 2) {
                url = imgUrls.get(2);
                width = scaleWidth(holder.ivPic3.getWidth(), url, imgWHMap);
                holder.ivPic3.setVisibility(View.VISIBLE);
                Glide.with(context).load(ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, width, width, false)).a().diskCacheStrategy(DiskCacheStrategy.ALL).d().into(holder.ivPic3);
            } else {
                holder.ivPic3.setVisibility(View.INVISIBLE);
            }

            // The overflow label appears only above three images, e.g. five images show "5+" over
            // the three thumbnails.
            holder.tvPicsNum.setVisibility(imgSize > 3 ? View.VISIBLE : View.GONE);
            holder.tvPicsNum.setText(imgSize + "+");
        }
        holder.tvMoney.setSmallTextSize(R.style.text_size_small_small);

        //购买数
        final String payNum = postInfo.getPay_num();
        // The count is hidden for "0", null or empty; otherwise it is shown, with the suffix
        // chosen below.
        if ("0".equals(payNum) || TextUtils.isEmpty(payNum)) {
            holder.tvPayNum.setVisibility(View.GONE);
        } else {
            holder.tvPayNum.setVisibility(View.VISIBLE);
        }

        // k_status 64 selects the exchange wording and money type 1; any other value uses the buy
        // wording and type 0. The count text is set even when the view is hidden.
        if (postInfo.getK_status() == 64) {
            holder.tvPayNum.setText(payNum + context.getString(R.string.xn_exchange));
            holder.tvMoney.setType(1);

        } else {
            holder.tvPayNum.setText(payNum + context.getString(R.string.xn_buy));
            holder.tvMoney.setType(0);
        }
        //积分
        holder.tvMoney.setText(postInfo.getPay_value());

        //提醒买家文章要隐藏的内容
        holder.tvPayHideInfo.setText(buildHideInfo(context, postInfo));

        bindData(holder, postInfo, context, adapter);

        convertView.setOnClickListener(new ScoreItemClickListener(this, context, postInfo));
        return convertView;
    }

    /**
     * Starts with the xn_hide string. For each of text, pictures and files whose count is above
     * zero, it appends the count and then that kind's suffix string. For example, content 120,
     * pictures 3 and files 0 give xn_hide + "120" + xn_hide_text + "3" + xn_hide_pic.
     */
    private String buildHideInfo(Context context, PostsSimpleInfo postInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getResources().getString(R.string.xn_hide));
        int contentSize = postInfo.getContent_size();
        // Zero or negative counts add nothing, so a post with no counts yields just the leading
        // string.
        if (contentSize > 0)
            sb.append(postInfo.getContent_size() + context.getResources().getString(R.string.xn_hide_text));

        int img_size = postInfo.getImg_size();
        if (img_size > 0)
            sb.append(postInfo.getImg_size() + context.getResources().getString(R.string.xn_hide_pic));

        int fileSize = postInfo.getFile_size();
        if (fileSize > 0)
            sb.append(postInfo.getFile_size() + context.getResources().getString(R.string.xn_hide_file));

        String s = sb.toString();
        // Only one trailing character is removed, from whichever part ended the string, the last
        // suffix or the leading string itself.
        if (s.endsWith("，") || s.endsWith(",")) {//去掉"，"或","
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    private static class ScoreItemSingleton {
        private static final ItemRenderer INSTANCE = new ScoreItemRenderer();
    }
}
