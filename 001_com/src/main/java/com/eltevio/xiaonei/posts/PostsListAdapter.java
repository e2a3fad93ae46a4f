/*
 * Binds PostsSimpleInfo items from postsList to rows of a posts list using the view-holder
 * pattern. A row is inflated and its child views are looked up once, then cached in the view's
 * tag. Reused rows skip inflation and are re-bound field by field, so every state that can change
 * is set explicitly on each bind. Each row shows the author name and flags, avatar, time, title,
 * summary, praise and comment counts, and up to three thumbnails. Click and long-click listeners
 * come from BasePostsAdapter.
 */
package com.eltevio.xiaonei.posts;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.adapter.BasePostsAdapter;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.text.ContentTextUtil;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.dgc.widget.CommTextView;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;
import com.eltevio.dgc.util.TimeUtils;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

/**
 * 贴子列表适配器
 */
public class PostsListAdapter extends BasePostsAdapter {

	public PostsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostsViewHolder holder;
		
		if (convertView == null) {
			holder = new PostsViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.xn_public_circle_posts_item_layout, parent, false);

			holder.lineView = convertView.findViewById(R.id.line_view);
			holder.flagLayout = (OCPostsFlagLayout) convertView.findViewById(R.id.oc_posts_flag_layout);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.hot_item_usr_civ);
			holder.userNameView = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
			holder.kindNameView = (TextView) convertView.findViewById(R.id.hot_item_kind_name);

			holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.hot_item_buy_ll);
			// Both buy layouts are hidden at inflate time and nothing in this adapter shows them
			// again.
			holder.buyLayout.setVisibility(View.GONE);
			holder.buyNumView = (TextView) convertView.findViewById(R.id.hot_item_buy_num_tv);

			holder.channelBuyLayout = (LinearLayout) convertView.findViewById(R.id.channel_buy_item_ll);
			holder.channelBuyLayout.setVisibility(View.GONE);
			holder.channelBuyIcon = (ImageView) convertView.findViewById(R.id.channel_buy_item_iv);
			holder.channelBuyNumView = (TextView) convertView.findViewById(R.id.channel_buy_item_num_tv);

			holder.titleView = (CommTextView) convertView.findViewById(R.id.hot_item_title_tv);
			holder.contentView = (CommTextView) convertView.findViewById(R.id.hot_item_content_tv);


			holder.picContentLayout = (RelativeLayout) convertView.findViewById(R.id.home_item_pic_content_rl);
			//标签性别 与 等级
			holder.flowLayout = (FlagLinearLayout) convertView.findViewById(R.id.flowlayout);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			// Exactly three thumbnail slots; imageViews has length 3 to match.
			int[] resIds = {R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
			for(int i = 0; i < resIds.length; ++ i) {
				holder.imageViews[i] = (ImageView) convertView.findViewById(resIds[i]);
			}
			holder.praiseView = (TextView) convertView.findViewById(R.id.hot_item_good);
			holder.commentView = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
			holder.levelView = (TextView) convertView.findViewById(R.id.dengji_tv);
			holder.roleView = (TextView) convertView.findViewById(R.id.me_juese_kind);

			// The tag is what the reuse branch reads back, so it must be set before the view is
			// returned.
			convertView.setTag(holder);
		} else {
			holder = (PostsViewHolder) convertView.getTag();
		}

		PostsSimpleInfo item = postsList.get(position);
		// Concatenating with "" turns a null name into the text "null" instead of throwing.
		holder.nameView.setText("" + item.getUser_name());
		holder.nameView.setTextColor(Color.parseColor("#787878"));
		holder.flowLayout.setUserFlags(item.getPm(), null,item.getUser_group(),item.getUser_level());

		holder.flagLayout.setFlag(PostFlagUtil.parseFlags(item.getPost_flag()));

		// An empty avatar id or the id "0" selects the bundled default head instead of a network
		// image.
		if(TextUtils.isEmpty(item.getTx_id()) || item.getTx_id().equals("0")) {
			holder.avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head));
		} else {
			String logoImageUrl = ImageUrlUtil.getUrl(context, R.string.comm_cut_img_url, item.getTx_id());
			Glide.with(context).load(logoImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatarView);
		}

		long createTime = postsList.get(position).getCreate_time();
		// create_time is in seconds and TimeUtils gets milliseconds: 1500000000 becomes
		// 1500000000000.
		holder.timeView.setText(TimeUtils.formatTime(createTime * 1000));


		holder.titleView.setText("" + item.getSubject());
		holder.contentView.setText(ContentTextUtil.format("" + item.getSimple()));

		// The visibility is reset both ways because a recycled row may have hidden the content for
		// a previous item.
		if(holder.contentView.getText().toString().equals("")){
			holder.contentView.setVisibility(View.GONE);
		}else{
			holder.contentView.setVisibility(View.VISIBLE);
		}
		holder.praiseView.setText("" + item.getPraise_num());
		int replyNum = item.getReply_num();
		int subrNum = item.getSubr_num();
		// The shown comment count is replies plus sub-replies, for example 5 + 3 = 8.
		holder.commentView.setText("" + (replyNum + subrNum));


		List<String> imgUrls = item.getImg_list();
		if(imgUrls == null || imgUrls.size() == 0) {
			holder.picContentLayout.setVisibility(View.GONE);
		} else {
			holder.picContentLayout.setVisibility(View.VISIBLE);
			holder.imageViews[0].setVisibility(View.VISIBLE);
			holder.imageViews[1].setVisibility(View.VISIBLE);
			holder.imageViews[2].setVisibility(View.VISIBLE);
			// INVISIBLE keeps the empty slots' space, so one or two thumbnails stay at the same
			// size and position as three.
			if(imgUrls.size() == 1) {
				holder.imageViews[1].setVisibility(View.INVISIBLE);
				holder.imageViews[2].setVisibility(View.INVISIBLE);
			} else if(imgUrls.size() == 2) {
				holder.imageViews[2].setVisibility(View.INVISIBLE);
			}
			// i indexes the three slots; the loop breaks after filling index 2, so a list of five
			// URLs loads only the first three.
			int i = 0;
			for(String url: imgUrls) {
				String logoImageUrl = ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, url, 300, 300, false);
				Glide.with(context).load(logoImageUrl).centerCrop().into(holder.imageViews[i]);
				if(i == 2) {
					break;
				}
				++ i;
			}
		}

		// Exact class check: for every adapter except ChannelPostsAdapter, the text summary is
		// hidden whenever thumbnails are shown.
		if(getClass() != ChannelPostsAdapter.class) {
			if(holder.picContentLayout.getVisibility() == View.VISIBLE) {
				holder.contentView.setVisibility(View.GONE);
			}
		}

		// Listeners are recreated on each bind so a recycled row acts on its current position and
		// item.
		convertView.setOnClickListener(new BasePostsAdapter.PostClickListener(position, item));
		convertView.setOnLongClickListener(new BasePostsAdapter.PostLongClickListener(position, item));
		return convertView;
	}
	/********************************************************
	 * 列表控件
	 ********************************************************/
	public class PostsViewHolder {
		View lineView;
		public ImageView avatarView;
		public OCPostsFlagLayout flagLayout;
		public TextView userNameView;
		public TextView timeView;
		public TextView kindNameView;
		protected LinearLayout buyLayout;
		protected LinearLayout channelBuyLayout;
		protected ImageView channelBuyIcon;
		protected TextView buyNumView;
		protected TextView channelBuyNumView;
		public CommTextView titleView;
		public CommTextView contentView;
		public TextView praiseView;
		public TextView commentView;
		public TextView levelView;
		public TextView roleView;
		ImageView[] imageViews = new ImageView[3];
		RelativeLayout picContentLayout;
		protected FlagLinearLayout flowLayout;
		TextView nameView;
	}
}
