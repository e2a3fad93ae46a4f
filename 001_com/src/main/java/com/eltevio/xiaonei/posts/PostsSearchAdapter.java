/*
 * Binds post search results using its own row layout and the PostsViewHolder inherited from
 * PostsListAdapter. Instead of the author's avatar it shows the channel logo and channel name. The
 * time is hidden, and the title view receives the current search key. Rows are inflated once,
 * cached in the tag and re-bound on reuse, and only a click listener is attached.
 */
package com.eltevio.xiaonei.posts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.adapter.BasePostsAdapter;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.widget.custom.CommTextView;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;

import selnotia.xingchenjiaoliu.R;

import java.util.List;

/**
 * 贴子搜索结果适配器
 */
public class PostsSearchAdapter extends PostsListAdapter {
	/**
	 * Starts empty, so rows can be bound before setKey is ever called.
	 */
	private String key = "";

	public PostsSearchAdapter(Context ctx) {
		super(ctx);
	}

	/**
	 * The new key applies to rows bound afterwards; rows already on screen keep the previous key
	 * until rebound.
	 */
	public void setKey(String key) {
		this.key = key;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PostsViewHolder holder;

		if (convertView == null) {
			// Only the fields looked up below are filled; the others in the holder stay null and
			// are not touched in this getView.
			holder = new PostsViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.xn_public_circle_posts_item_layout_copy_to_posts_search_layout, parent, false);

			holder.lineView = convertView.findViewById(R.id.line_view);

			holder.flagLayout = (OCPostsFlagLayout) convertView.findViewById(R.id.oc_posts_flag_layout);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.hot_item_usr_civ);
			holder.userNameView = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
			holder.kindNameView = (TextView) convertView.findViewById(R.id.hot_item_kind_name);

			holder.titleView = (CommTextView) convertView.findViewById(R.id.hot_item_title_tv);
			holder.contentView = (CommTextView) convertView.findViewById(R.id.hot_item_content_tv);
			holder.picContentLayout = (RelativeLayout) convertView.findViewById(R.id.home_item_pic_content_rl);
			int[] resIds = {R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
			for(int i = 0; i < resIds.length; ++ i) {
				holder.imageViews[i] = (ImageView) convertView.findViewById(resIds[i]);
			}
			holder.praiseView = (TextView) convertView.findViewById(R.id.hot_item_good);
			holder.commentView = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);

			convertView.setTag(holder);
		} else {
			holder = (PostsViewHolder) convertView.getTag();
		}

		PostsSimpleInfo item = postsList.get(position);

		holder.flagLayout.setFlag(PostFlagUtil.getFlag(item.getPost_flag()));
		// An empty image id or the id "0" falls back to the bundled channel logo.
		if(TextUtils.isEmpty(item.getKind_img_id()) || item.getKind_img_id().equals("") || item.getKind_img_id().equals("0")) {
			holder.avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
		} else {
			String logoImageUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, item.getKind_img_id());
			Glide.with(context).load(logoImageUrl).e(R.drawable.section_channel_logo).into(holder.avatarView);
		}
		holder.kindNameView.setText("" + item.getBbs_kind());

		// Hidden on every bind, so reused rows never show a time.
		holder.timeView.setVisibility(View.GONE);

		// The key is set before the text so the title view has it when the subject is applied.
		holder.titleView.setKey(key);
		holder.titleView.setText("" + item.getSubject());
		holder.contentView.setText("" + item.getContent());

		// Checked after setText so both directions are reset for recycled rows.
		if(holder.contentView.getText().toString().equals("")) {
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.contentView.setVisibility(View.VISIBLE);
		}

		holder.praiseView.setText("" + item.getPraise_num());
		int replyNum = item.getReply_num();
		int subrNum = item.getSubr_num();
		// Comment count is replies plus sub-replies, as in PostsListAdapter.
		holder.commentView.setText("" + (replyNum + subrNum));

		List<String> imgUrls = null;
		if(imgUrls == null || imgUrls.size() == 0) {
			holder.picContentLayout.setVisibility(View.GONE);
		} else {
			holder.picContentLayout.setVisibility(View.VISIBLE);
			holder.imageViews[0].setVisibility(View.VISIBLE);
			holder.imageViews[1].setVisibility(View.VISIBLE);
			holder.imageViews[2].setVisibility(View.VISIBLE);
			if(imgUrls.size() == 1) {
				holder.imageViews[1].setVisibility(View.INVISIBLE);
				holder.imageViews[2].setVisibility(View.INVISIBLE);
			} else if(imgUrls.size() == 2) {
				holder.imageViews[2].setVisibility(View.INVISIBLE);
			}
			int i = 0;
			for(String url: imgUrls) {
				String logoImageUrl = ImageUrlUtil.getScaledImageUrl(context, R.string.comm_cut_img_url, url, 300, 300, false);
				Glide.with(context).load(logoImageUrl).a().into(holder.imageViews[i]);
				if(i == 2) {
					break;
				}
				++ i;
			}
		}

		// No long-click listener is attached here, unlike the parent adapter.
		convertView.setOnClickListener(new BasePostsAdapter.PostClickListener(position, item));
		return convertView;
	}
}
