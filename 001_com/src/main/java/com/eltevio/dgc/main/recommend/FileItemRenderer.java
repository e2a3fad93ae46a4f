/*
 * Builds one recommend-feed row for a post that carries files, and refills recycled rows. getView
 * inflates item_rcmd_file only when no view is passed in. It keeps the found views in an
 * ItemHolder stored as the view's tag, then refills every file field from the post at the given
 * position. The base-class bindHolder and bindData run before and after the file-specific steps,
 * and each bind sets a new click listener built from this renderer, the context and the post.
 */
package com.eltevio.dgc.main.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.channel.date.widget.DateMoneyView;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.file.FileSizeUtils;
import com.eltevio.xiaonei.content.FileIconUtils;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

public class FileItemRenderer extends BasePostRenderer implements ItemRenderer {

    /**
     * Returns the one shared renderer; the nested holder class, and so the instance, is created on
     * the first call.
     */
    public static final ItemRenderer getInstance() {
        return FileItemSingleton.INSTANCE;
    }

    private static class FileItemSingleton {
        private static final FileItemRenderer INSTANCE = new FileItemRenderer();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, List<PostsSimpleInfo> datas, Context context, BaseAdapter adapter) {
        PostsSimpleInfo postInfo = datas.get(position);
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcmd_file, parent, false);
            bindHolder(holder, convertView);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.lineView = convertView.findViewById(R.id.line_view);
            holder.ivFileIcon = (ImageView) convertView.findViewById(R.id.iv_file_icon);
            holder.tvFileDesc = (TextView) convertView.findViewById(R.id.tv_file_desc);
            holder.tvMoney = (DateMoneyView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The divider is hidden on the first row only, so no line appears above the top item.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The file type gets a leading dot so it is looked up like an extension; a type "pdf"
        // becomes ".pdf".
        holder.ivFileIcon.setImageResource(FileIconUtils.getIconRes("." + postInfo.getFile_type()));
        // Any exception here is swallowed, and tvFileDesc is then cleared.
        try {
            int file_size = postInfo.getFile_num();
            // Text reads "<count>个文件，共<formatted size>", the file count followed by the total size
            // that FileSizeUtils formats.
            String file_desc = file_size + "个文件" + "，共" + FileSizeUtils.formatSize(postInfo.getFilesize());
            holder.tvFileDesc.setText(file_desc);
        } catch (Exception e) {
            holder.tvFileDesc.setText("");
        }
        holder.tvTitle.setText(postInfo.getSubject());
        holder.tvMoney.setType(1);
        final String payValue = postInfo.getPay_value();
        // Only the exact string "0" hides the price; a null or "0.0" value is not equal to "0", so
        // the view stays visible.
        if (!"0".equals(payValue)) {
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText(payValue);
        } else {
            holder.tvMoney.setVisibility(View.GONE);
        }

        bindData(holder, postInfo, context, adapter);

        convertView.setOnClickListener(new FileItemClickListener(this, context, postInfo));
        return convertView;
    }

}
