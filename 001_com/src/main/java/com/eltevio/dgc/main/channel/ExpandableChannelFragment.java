/*
 * Shows channel groups in an animated expandable list with pull-to-refresh. initUrls builds an
 * empty group list and adapter, then loadChannels fetches the groups, cache first, and
 * ChannelListCallback receives the result with a reference to this fragment. A group's channels
 * load only when it is expanded. Type 2 groups copy ChannelManager's joined channels, and other
 * groups fetch once, through loadKindDetail for type 0 or loadClassDetail otherwise, guarded by
 * each group's loadData flag. A refresh reloads from the server and clears every flag. EventBus
 * events rebuild the list, update the last group, or redraw it.
 */
package com.eltevio.dgc.main.channel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.entity.event.GroupChatEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.mvp.ChannelManager;
import com.eltevio.dgc.util.DensityUtil;
import com.eltevio.dgc.widget.AnimatedExpandableListView;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道（子频道）列表
 * Item:官方分类里面的频道
 */
public class ExpandableChannelFragment extends BaseChannelStyleFragment
        implements SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {

    AnimatedExpandableListView expandableListView;

    /**
     * The adapter reads this same list, so initUrls builds a new adapter whenever it replaces the
     * list.
     */
    List<OfficialChannelClass.ListBean> groups;

    ChannelExpandableAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_tab;
    }

    @Override
    public void initViews(View view) {
        expandableListView = (AnimatedExpandableListView) view.findViewById(R.id.expand_listView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeColors(MainApplication.themeColor);

        expandableListView.setOnGroupExpandListener(this);
        expandableListView.setOnGroupCollapseListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy. initViews must run once per instance,
        // because EventBus rejects a second registration.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initUrls() {
        super.initUrls();
        groups = new ArrayList<>();

        // initUrls uses expandableListView, so initViews must have run before it.
        adapter = new ChannelExpandableAdapter(getActivity(), groups);
        expandableListView.setAdapter(adapter);
        loadChannels(true);
    }

    @Override
    public ListView getListView() {
        return expandableListView;
    }

    public static ExpandableChannelFragment newInstance() {
        return new ExpandableChannelFragment();
    }


    protected void loadChannels(boolean fromCache) {
        // bindUntilEvent stops delivery when the fragment reaches DESTROY.
        loadCachedOrRemote(fromCache, 0)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new OnChannelsLoadAction(this))
                .subscribe(createCallback());

    }

    public ApiSubscriber<List<OfficialChannelClass.ListBean>> createCallback() {
        return new ChannelListCallback(this);
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public void onGroupExpand(final int groupPosition) {
        loadGroupChannels(groupPosition);
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }

    @Override
    public void onRefresh() {
        loadChannels(false);
        // The flags are cleared right after the group reload starts, so the next expand of any
        // group fetches its channels again.
        setGroupsLoadData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setGroupsLoadData(boolean loadData) {
        // groups is null until initUrls runs, and a refresh gesture can come before that because
        // the listener is set in initViews.
        if (groups != null && !groups.isEmpty()) {
            for (OfficialChannelClass.ListBean listBean : groups) {
                listBean.setLoadData(loadData);
            }
        }
    }


    protected void loadGroupChannels(int groupPosition) {
        OfficialChannelClass.ListBean listBean = groups.get(groupPosition);

        // Type 2 skips the loadData check, so it takes the latest joined list on every expand; an
        // empty joined list leaves the group's channels as they were.
        if (listBean.getType() == 2) {
            List<Channel> list = ChannelManager.INSTANCE.getJoinedChannels();
            if (!list.isEmpty()) {
                listBean.setChannels(list);
            }
        } else {
            // A set flag makes a repeated expand return without a request; onRefresh clears the
            // flags again.
            if (listBean.isLoadData()) {
                return;
            }

            (listBean.getType() == 0 ? loadKindDetail(listBean) : loadClassDetail(listBean))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(new GroupLoadAction(this))
                    .subscribe(new GroupLoadSubscriber(this, groupPosition));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PindaoListEvent event) {
        switch (event.action) {
            case "pin_dao_load":
                // Rebuilding drops the current adapter and groups and loads again from cache.
                initUrls();
                break;
            case "pin_dao_refresh":
            case "pin_dao_upload":
                if (groups != null && !groups.isEmpty()) {
                    // The last group is taken as the joined-channels group and gets the current
                    // joined list.
                    groups.get(groups.size() - 1).setChannels(
                            ChannelManager.INSTANCE.getJoinedChannels()
                    );
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupChatEvent event) {
        if (event.action.equals("notify_data")) {
            // The joined list is passed to DensityUtil.updateChannels before the rows are redrawn.
            DensityUtil.updateChannels(ChannelManager.INSTANCE.getJoinedChannels());
            adapter.notifyDataSetChanged();
        }
    }

}
