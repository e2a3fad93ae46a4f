/*
 * Shows channels in a four-column RecyclerView grid whose MultiTypeAdapter picks a row adapter by
 * each item's class. ChannelTitle, CustomChannel, OfficialChannelClassEntity and LoginItem rows
 * span the full width, while each Channel takes one column. fetchChannelResponse supplies the
 * data, and GridChannelSubscriber, holding this fragment, handles it. The first load reads the
 * cache, while pull-to-refresh and every PindaoListEvent action handled here reload without it.
 * ScrollEvent turns the pull gesture on or off, and GroupChatEvent only redraws.
 */
package com.eltevio.dgc.main.channel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.eltevio.api.ApiSubscriber;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.ChannelResponse;
import com.eltevio.dgc.entity.ChannelTitle;
import com.eltevio.dgc.entity.CustomChannel;
import com.eltevio.dgc.entity.LoginItem;
import com.eltevio.dgc.entity.OfficialChannelClassEntity;
import com.eltevio.dgc.entity.event.GroupChatEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.entity.event.ScrollEvent;
import com.eltevio.dgc.main.channel.adapter.ChannelInnerAdapter;
import com.eltevio.dgc.main.channel.adapter.ChannelTitleAdapter;
import com.eltevio.dgc.main.channel.adapter.CustomChannelAdapter;
import com.eltevio.dgc.main.channel.adapter.HorizontalChannelAdapter;
import com.eltevio.dgc.main.channel.adapter.LoginItemAdapter;
import com.eltevio.dgc.main.channel.multitype.ItemList;
import com.eltevio.dgc.main.channel.multitype.MultiTypeAdapter;

import selnotia.xingchenjiaoliu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道（子频道）样式3
 */
public class GridChannelFragment extends BaseChannelStyleFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared by the adapter and by GridSpanSizeLookup, which indexes it with adapter positions, so
     * both must see the same contents.
     */
    ItemList items;
    MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_style3;
    }

    @Override
    public void initViews(View view) {
        // Paired with unregister in onDestroy. A second initViews on the same instance would
        // register twice.
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ry_channel);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeColors(MainApplication.themeColor);
        swipeRefresh.setOnRefreshListener(this);

        items = new ItemList();

        adapter = new MultiTypeAdapter(items);
        // Items are matched to these adapters by their class.
        adapter.register(ChannelTitle.class, new ChannelTitleAdapter());
        adapter.register(CustomChannel.class, new CustomChannelAdapter());
        adapter.register(Channel.class, new ChannelInnerAdapter());

        adapter.register(OfficialChannelClassEntity.class, new HorizontalChannelAdapter());
        adapter.register(LoginItem.class, new LoginItemAdapter());
        // Four columns matches the full-width span returned by findSpanSize.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initUrls() {
        super.initUrls();
        loadChannels(true);
    }

    @Override
    public ListView getListView() {
        // This layout has a RecyclerView and no ListView, so there is none to return.
        return null;
    }

    public ApiSubscriber<ChannelResponse> createCallback() {
        return new GridChannelSubscriber(this);
    }


    private void loadChannels(boolean fromCache) {
        // fromCache is true only from initUrls; refresh and events pass false.
        fetchChannelResponse(fromCache).subscribe(createCallback());
    }


    /**
     * GridLayoutManager.SpanSizeLookup的子类
     */
    class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        GridChannelFragment fragment;

        public GridSpanSizeLookup(GridChannelFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getSpanSize(int position) {
            // position is an adapter position, so it must be a valid index into items.
            return findSpanSize(fragment.items.get(position));
        }

        private int findSpanSize(Object data) {
            // Starting at 4 makes any class not named below fill the row as well. For a title
            // followed by six channels, the grid shows the title row, a row of four channels, then
            // a row of two.
            int spanSize = 4;
            if (data instanceof ChannelTitle
                    || data instanceof OfficialChannelClassEntity
                    || data instanceof LoginItem
                    || data instanceof CustomChannel) {
                spanSize = 4;
            } else if (data instanceof Channel) {
                spanSize = 1;
            }
            return spanSize;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupChatEvent event) {
        if (event.action.equals("notify_data")) {
            // Redraw only; the items themselves are not reloaded.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PindaoListEvent event) {
        switch (event.action) {
            case "pin_dao_load":
            case "pin_dao_upload":
            case "pin_dao_refresh":
                loadChannels(false);
                break;
        }
    }

    /**
     * 频道上下滑动刷新是否提供开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollEvent scrollEvent) {
        if (swipeRefresh != null) {
            // isScroll true enables the pull gesture and false disables it, and setEnabled runs
            // only when the state changes; swipeRefresh is null until initViews runs.
            if (swipeRefresh.isEnabled() != scrollEvent.isScroll())
                swipeRefresh.setEnabled(scrollEvent.isScroll());
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        loadChannels(false);
    }

    public static GridChannelFragment newInstance() {
        return new GridChannelFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initViews so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
