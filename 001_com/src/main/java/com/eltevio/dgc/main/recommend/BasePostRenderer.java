/*
 * Shared row binding for post list renderers. bindHolder looks up the common views of a freshly
 * inflated row and stores them in a holder. bindData fills those views from one PostsSimpleInfo on
 * every bind: avatar, nickname, user flags, praise, comment or download count, read count, time,
 * post flags and channel name. scaleWidth picks an image request width from a measured or declared
 * width and the image's stored size. Subclasses call bindHolder once per new row and bindData on
 * every render, after their own views are set.
 */
package com.eltevio.dgc.main.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.channel.main.ChannelMainAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.TimeUtils;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;

import selnotia.xingchenjiaoliu.R;

import java.util.Map;

public abstract class BasePostRenderer implements ItemRenderer {
    public void bindHolder(BaseItemHolder holder, View convertView) {
        holder.nickTv = (TextView) convertView.findViewById(R.id.tv_nick);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
        holder.commentsTv = (TextView) convertView.findViewById(R.id.tv_comments);
        holder.browseTv = (TextView) convertView.findViewById(R.id.tv_browse);
        holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
        holder.likeTv = (TextView) convertView.findViewById(R.id.tv_like);
        holder.channelNameTv = (TextView) convertView.findViewById(R.id.tv_channel_name);
        holder.userLayout = (RelativeLayout) convertView.findViewById(R.id.rl_user);
        holder.userTagLayout = (FlagLinearLayout) convertView.findViewById(R.id.fl_user_tag);
        // These three TextViews are created in code and are not attached to the row layout.
        holder.extraTv1 = new TextView(convertView.getContext());
        holder.extraTv2 = new TextView(convertView.getContext());
        holder.extraTv3 = new TextView(convertView.getContext());
        holder.postsFlagLayout = (OCPostsFlagLayout) convertView.findViewById(R.id.oc_posts_flag_layout);
    }

    /**
     * Every view is set in both branches because rows are reused and would otherwise keep the
     * previous post's state.
     */
    public void bindData(BaseItemHolder holder, PostsSimpleInfo postsSimpleInfo, Context context, BaseAdapter adapter) {
        // A non-empty tx id other than "0" is turned into an avatar URL; any other value uses the
        // channel logo drawable.
        if (!TextUtils.isEmpty(postsSimpleInfo.getTx_id()) && !postsSimpleInfo.getTx_id().equals("") && !postsSimpleInfo.getTx_id().equals("0")) {
            String avatarUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, postsSimpleInfo.getTx_id());
            Glide.b(context).a(avatarUrl).a(DiskCacheStrategy.ALL).e(R.drawable.section_channel_logo).a(holder.avatarView);
        } else {
            Glide.b(context).a(R.drawable.section_channel_logo).a(holder.avatarView);
        }

        holder.nickTv.setText(postsSimpleInfo.getUser_name());

        //用户标识设置
        holder.userTagLayout.setUserFlags(
                postsSimpleInfo.getPost_pm(),
                postsSimpleInfo.getCredit_status(),
                postsSimpleInfo.getUser_group(),
                postsSimpleInfo.getUser_level()
        );
        // A praise count of exactly "0" hides the label; any other value is shown with the praise
        // suffix.
        String praiseNum = postsSimpleInfo.getPraise_num();
        if ("0".equals(praiseNum)) {
            holder.likeTv.setVisibility(View.GONE);
        } else {
            holder.likeTv.setVisibility(View.VISIBLE);
            holder.likeTv.setText(praiseNum + context.getString(R.string.xn_praise));
        }
        
        int reply_num = postsSimpleInfo.getReply_num();
        int subr_num = postsSimpleInfo.getSubr_num();
        int file_download_num = postsSimpleInfo.getFile_download_num();
        
        // Replies and sub-replies are summed: 3 and 2 show "5" with the comment suffix, while 0
        // and 0 hide the label.
        if(reply_num+subr_num > 0) {
	        holder.commentsTv.setVisibility(View.VISIBLE);
	        holder.commentsTv.setText((reply_num+subr_num) + context.getString(R.string.xn_comment));
        }
        else {
            holder.commentsTv.setVisibility(View.GONE);
        }
        
        // k_status 1024 shows the download count instead of comments
        if (postsSimpleInfo.getK_status() == 1024 && file_download_num > 0) {
	        holder.commentsTv.setVisibility(View.VISIBLE);
	        holder.commentsTv.setText(file_download_num + context.getString(R.string.oc_download));
        }

        String readNum = postsSimpleInfo.getRead_num();
        if ("0".equals(readNum)) {
            holder.browseTv.setVisibility(View.GONE);
        } else {
            holder.browseTv.setVisibility(View.VISIBLE);
            // k_status 4 uses the listener suffix; every other status uses the view suffix.
            if (postsSimpleInfo.getK_status() == 4) {
                holder.browseTv.setText(readNum + context.getString(R.string.xn_listener));
            } else {
                holder.browseTv.setText(readNum + context.getString(R.string.xn_view));
            }
        }
        // create_time is in seconds. Multiplying by 1000L makes the product a long, so a value
        // like 1,700,000,000 does not overflow int on the way to milliseconds.
        String time = TimeUtils.formatTime(postsSimpleInfo.getCreate_time() * 1000L);
        holder.timeTv.setText(time);
        holder.postsFlagLayout.setPostFlags(PostFlagUtil.parseFlags(postsSimpleInfo.getPost_flag()), 2);
        // Rows in a ChannelMainAdapter hide the channel name; rows in other adapters show bbs_kind
        // as text.
        if (adapter instanceof ChannelMainAdapter) {
            holder.channelNameTv.setVisibility(View.GONE);
        } else {
            holder.channelNameTv.setVisibility(View.VISIBLE);
            holder.channelNameTv.setText("" + postsSimpleInfo.getBbs_kind());
        }
        // The listener is recreated on every bind so it holds the current post.
        holder.userLayout.setOnClickListener(new UserClickListener(this, postsSimpleInfo, context));
    }

    /**
     * A zero base width, such as that of a view not yet laid out, returns 500. Otherwise the base
     * is multiplied by the long side over the short side of the size stored under "w"+imgId and
     * "h"+imgId: base 300 with 800 by 400, or with 400 by 800, gives factor 2 and a width of 600.
     * A missing or non-numeric entry, or a null map, throws inside the try and leaves the base
     * width.
     */
    public int scaleWidth(int baseWidth, String imgId, Map<String, String> imgWHMap) {
        int width;
        if (baseWidth == 0) {
            width = 500;
        } else {
            width = baseWidth;

            try {
                int originWidth = Integer.parseInt(imgWHMap.get("w" + imgId));
                int originHeight = Integer.parseInt(imgWHMap.get("h" + imgId));
                float factor;
                if (originWidth > originHeight) factor = (float)originWidth / originHeight;
                else factor = (float)originHeight / originWidth;
                width = (int)( factor * width);

            }catch (Exception e) {
                e.printStackTrace();
            }
        }
   		return width;
    }
}
