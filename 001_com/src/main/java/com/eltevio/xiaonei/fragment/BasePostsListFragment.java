/*
 * Loads a channel's posts into a PostsListView, twenty per page, and is extended by concrete list
 * fragments. setListView2 must run before initView, which throws otherwise. initView then picks an
 * adapter and a default title resource by the exact runtime class. When the fragment becomes
 * visible with a channel, it fills the header and requests page 0. loadPosts builds a pipeline
 * from a cache source keyed by title, user id and channel id plus a network request, and hands the
 * results to PostsLoadFunc and PostsLoadSubscriber. onRefresh and onLoadMore move pageIndex and
 * reuse the current titleResId.
 */
package com.eltevio.xiaonei.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent2;
import com.eltevio.cache.ApiObservables;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.adapter.ImagePostsAdapter;
import com.eltevio.dgc.adapter.base.PostsBaseAdapter;
import com.eltevio.dgc.activity.EditChannelActivity;
import com.eltevio.dgc.activity.basic.BaseFragment2;
import com.eltevio.dgc.channel.date.DatePostsAdapter;
import com.eltevio.dgc.channel.date.DatePostsListFragment;
import com.eltevio.dgc.channel.fm.FmPostsAdapter;
import com.eltevio.dgc.channel.fm.FmPostsListFragment;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.util.session.UserSession;
import com.eltevio.xiaonei.posts.ChannelPostsAdapter;
import com.eltevio.xiaonei.posts.PostsListAdapter;
import com.eltevio.xiaonei.widget.ImagePostsListFragment;
import com.eltevio.xiaonei.widget.PostsListView;
import com.eltevio.xiaonei.widget.SectionMainHeadLayout;
import com.waychel.tools.adapter.WrapperAdapter;
import com.waychel.tools.utils.LogUtil;

import selnotia.xingchenjiaoliu.R;

import rx.Observable;

/**
 * 帖子列表抽象类
 */
@Deprecated
public abstract class BasePostsListFragment extends BaseFragment2 implements PostsListView.OnLoadListener {
	/**
	 * Zero-based page number; createRequest turns it into an offset of pageIndex * 20, so page 2
	 * requests items 40 to 59.
	 */
	int pageIndex;
	/**
	 * String resource that selects which posts endpoint createRequest calls and also seeds the
	 * cache key.
	 */
	int titleResId;
	String cacheKey;

	/**
	 * Adapter chosen in initView; for the Fm fragment it is wrapped, so the list holds the wrapper
	 * while this field keeps the inner adapter.
	 */
	PostsBaseAdapter adapter;
	PostsListView listView;
	private SectionMainApi sectionApi;
	private SectionMainHeadLayout headLayout;
	private Channel channel;
	
	/************************************************************
	 * 必须被调用
	 ************************************************************/
	public void setListView2(PostsListView listView) {
		// Must be called before initView, which adds the header and adapter to this view.
		this.listView = listView;
	}
	
	/***********************************************************
	 * 设置频道信息
	 *******************************************************/
	public void setChannelInfo(Channel info, SectionMainApi api) {
		// info must be non-null; getId() is dereferenced here.
		LogUtil.log("info----:" + info.getId());
		channel = info;
		sectionApi = api;
	}
	/************************************************************
	 * 初始化列表
	 ************************************************************/
	@Override
	public void initView(View rootView){
		// Header is created before the null check, but the check still fails fast before anything
		// touches listView.
		headLayout = new SectionMainHeadLayout(rootView.getContext());
		if(listView == null) {
			throw new RuntimeException("Please called setListView() first !");
		}
		listView.addHeader(headLayout);

		// The comparisons use exact class equality, so a subclass of any listed fragment falls
		// through to the final else branch.
		if (getClass() == ImagePostsListFragment.class) {
			titleResId = R.string.new_img_bbs_posts;
			adapter = new ImagePostsAdapter(rootView.getContext());
			listView.setPostsAdapter(adapter);
		} else if (getClass() == NewPostsListFragment.class) {
			titleResId = R.string.new_bbs_posts2;
			adapter = PostsBaseAdapter.create(rootView.getContext());
			listView.setPostsAdapter(adapter);
		} else if (getClass() == ChannelPostsListFragment.class) {
			titleResId = R.string.new_bbs_posts;
			adapter = new ChannelPostsAdapter(rootView.getContext());
			listView.setPostsAdapter(adapter);
		} else if (getClass() == FmPostsListFragment.class) {
			titleResId = R.string.new_bbs_posts;
			adapter = new FmPostsAdapter(rootView.getContext());
			WrapperAdapter wrappedAdapter = new WrapperAdapter(rootView.getContext(), adapter, 3, 0);
			listView.setPostsAdapter(wrappedAdapter);
		} else if (getClass() == DatePostsListFragment.class) {
			titleResId = R.string.about_bbs_posts;
			adapter = new DatePostsAdapter(rootView.getContext());
			listView.setPostsAdapter(adapter);
		} else {
			titleResId = R.string.new_bbs_posts;
			adapter = new PostsListAdapter(rootView.getContext());
			listView.setPostsAdapter(adapter);
		}
		// The fragment receives refresh and load-more callbacks, which drive pageIndex.
		listView.setOnLoadListener(this);
		listView.setLoadingText(getResources().getString(R.string.oc_x_list_view_loading));
	}

	/**************************************************************
	 * 显示频道信息并加载贴子
	 **************************************************************/
	@Override
	public void onFragmentVisible() {
		// Posts load only once both the channel (with an id) and its section data have been set
		// through setChannelInfo.
		if(channel != null && sectionApi != null && channel.getId() != null) {
			headLayout.setChannel(channel);
			headLayout.setSectionData(channel, sectionApi);
			loadPosts(titleResId, true, true);
		}
	}

	/*************************************************************
	 * 获取帖子列表请求
	 * @param titleId
	 * @return Observable
	 *************************************************************/
	private Observable<PostsCollectionApi> createRequest(@StringRes int titleId) {
		// Each case passes offset pageIndex * 20 and limit 20; a titleId matching none of the
		// cases leaves observable null.
		Observable<PostsCollectionApi> observable = null;
		if(channel != null && channel.getId() != null) {
			// Storing titleId here makes later onRefresh and onLoadMore calls reuse the same
			// endpoint.
			titleResId = titleId;
			switch (titleResId) {
			case R.string.about_bbs_posts:
				observable = ApiClient.getInstance().getAboutBbsPosts(channel.getId(), pageIndex * 20, 20);
				break;
			case R.string.hot_bbs_posts2:
				observable = ApiClient.getInstance().getHotBbsPosts2(channel.getId(), pageIndex * 20, 20, "yes", true, "yes");
				break;
			case R.string.hot_img_bbs_posts:
				observable = ApiClient.getInstance().getHotImgBbsPosts(channel.getId(), pageIndex * 20, 20, "yes", true, "yes");
				break;
			case R.string.new_bbs_posts:
				observable = ApiClient.getInstance().getNewBbsPosts(channel.getId(), pageIndex * 20, 20, "yes", true, "yes");
				break;
			case R.string.new_bbs_posts2:
				observable = ApiClient.getInstance().getNewBbsPosts2(channel.getId(), pageIndex * 20, 20, "yes", true, "yes");
				break;
			case R.string.new_img_bbs_posts:
				observable = ApiClient.getInstance().getNewImgBbsPosts(channel.getId(), pageIndex * 20, 20, "yes", true, "yes");
				break;
			default:
				break;
			}
		} else {
			observable = Observable.b();
		}
		return observable;
	}
	/*****************************************************************
	 * 加载贴子列表
	 * @param titleId 贴子列表标题资源id
	 * @param showCache 是否显示缓存
	 * @param isRefresh true：刷新，false：加载更多
	 ******************************************************************/
	public void loadPosts(@StringRes int titleId, boolean showCache, final boolean isRefresh) {
		// Skipping when detached matters because getString needs an attached fragment and would
		// otherwise throw.
		if (getActivity() == null || channel == null) {
			return;
		}
		// Cache entries are separated per title, per user and per channel, so switching user or
		// channel never reuses another list.
		cacheKey = getString(titleId) + UserSession.getInstance().getUid() + channel.getId();
		// The pipeline is bound to the DESTROY lifecycle event, so results that arrive after the
		// fragment is destroyed are not delivered.
		Observable.a(ApiObservables.fromCache(showCache, cacheKey, PostsCollectionApi.class), createRequest(titleId))
				.a(ApiObservables.cacheTransformer(isRefresh, cacheKey))
				.a(bindUntilEvent(LifecycleEvent2.DESTROY)).a(RxSchedulers.applySchedulers())
				.a(new PostsLoadFunc(this))
				.b(new PostsLoadSubscriber(this, isRefresh));
		
	}

	/***********************************************************************
	 * 刷新帖子列表
	 ***********************************************************************/
	@Override
	public void onRefresh() {
		// Reset to page 0 so the request offset becomes 0; cache display is off, and isRefresh is
		// true.
		pageIndex = 0;
		headLayout.setSectionData(channel, sectionApi);
		loadPosts(titleResId, false, true);
	}

	/***********************************************************************
	 * 加载更多帖子
	 ***********************************************************************/
	@Override
	public void onLoadMore() {
		// Incremented before the request, so the first load-more after a refresh fetches offset
		// 20.
		++ pageIndex;
		loadPosts(titleResId, false, false);
	}

	/**
	 * The channel is stored even when the header does not yet exist, so a later onFragmentVisible
	 * uses the new value.
	 */
	public void updateChannel(Channel info){
		LogUtil.log("info----:" + info.getId());
		channel = info;
		if(headLayout != null) {
			headLayout.updateChannelInfo(channel);
			headLayout.setChannel(channel);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK carries the edited Channel under the EditChannelActivity
		// class name as extra key; a missing extra leaves the channel unchanged.
		if (requestCode == 1) {
			if(resultCode == Activity.RESULT_OK){
				Channel info = data.getParcelableExtra(EditChannelActivity.class.getName());
				if(info != null){
					updateChannel(info);
				}
			}
		}
	}
}
