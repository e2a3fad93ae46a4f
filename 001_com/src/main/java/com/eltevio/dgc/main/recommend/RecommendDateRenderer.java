/*
 * Renders a date post row: title, one cover image, a pay value in DateMoneyView and a pay count,
 * then the shared fields from BasePostRenderer. getInstance returns a single instance, which the
 * nested holder class builds lazily. render inflates and looks up views only for a new row and
 * otherwise takes the holder from the row's tag. It attaches a new DateItemClickListener on each
 * call.
 */
package com.eltevio.dgc.main.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.channel.date.widget.DateMoneyView;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

public class RecommendDateRenderer extends BasePostRenderer implements ItemRenderer {

    public static final ItemRenderer getInstance() {
        return RecommendDateRenderer.InstanceHolder.INSTANCE;
    }

    @Override
    public View render(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> postsSimpleList, Context context, BaseAdapter adapter) {
        ItemHolder holder;
        PostsSimpleInfo postsSimpleInfo = postsSimpleList.get(position);
        // The tag set here is how a recycled row gets its holder back.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_date, parent, false);
            bindHolder(holder, convertView);
            holder.pic1Iv = (ImageView) convertView.findViewById(R.id.iv_pic1);
            holder.titleTv = (TextView) convertView.findViewById(R.id.tv_title);
            holder.moneyView = (DateMoneyView) convertView.findViewById(R.id.tv_money);
            holder.dateNumTv = (TextView) convertView.findViewById(R.id.tv_date_num);
            holder.lineView = (View) convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // The first row hides the divider line.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(postsSimpleInfo.getSubject());

        String coverImgId = postsSimpleInfo.getCover_img_id();
        // Without a cover id no image request is made.
        if (coverImgId != null) {
            // Uses the width set in the layout params rather than the measured width, which
            // getWidth reports as 0 before layout; if this width is 0, scaleWidth uses 500.
            int width = scaleWidth(holder.pic1Iv.getLayoutParams().width, coverImgId, postsSimpleInfo.getImg_wh());
            coverImgId = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, coverImgId, width, width, false);
            Glide.b(context).a(coverImgId).a().a(DiskCacheStrategy.ALL).d().a(holder.pic1Iv);
        }

        holder.moneyView.setSmallTextSize(R.style.text_size_small_small);
        holder.moneyView.setText(postsSimpleInfo.getPay_value());

        String date_num = postsSimpleInfo.getPay_num();
        // A pay count of "0", null or empty hides the label.
        if ("0".equals(date_num) || TextUtils.isEmpty(date_num)) {
            holder.dateNumTv.setVisibility(View.GONE);
        } else {
            holder.dateNumTv.setVisibility(View.VISIBLE);
            if (postsSimpleInfo.getK_status() == 256) {
                holder.dateNumTv.setText(date_num + "");
            } else {
                holder.dateNumTv.setText(date_num + "");
            }
        }

        // Shared fields are bound last, on every render.
        bindData(holder, postsSimpleInfo, context, adapter);
        convertView.setOnClickListener(new DateItemClickListener(this, context, postsSimpleInfo));
        return convertView;
    }

    /**
     * Class initialization builds INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final ItemRenderer INSTANCE = new RecommendDateRenderer();
    }
}
