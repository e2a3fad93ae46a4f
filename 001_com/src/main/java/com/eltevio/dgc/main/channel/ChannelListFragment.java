/*
 * Shows a paged list of channels of one kind and opens the right page when a channel is tapped.
 * The fragment fills the title bar in initViews, then initUrls registers the kind's address and
 * loads a page; the result goes to a subscriber that gets the fragment itself, and the channels
 * list is the same instance the adapter draws from. Paging is driven by the list's refresh and
 * load-more callbacks through the page field. On a click, the channel's k_status picks the target
 * activity and whether a server check must pass before it opens. An EventBus event forces a
 * redraw.
 */
package com.eltevio.dgc.main.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.PicCirclePostActivity;
import com.eltevio.dgc.activity.PostedNewActivity;
import com.eltevio.dgc.activity.TradePostActivity;
import com.eltevio.dgc.channel.business.PostGoodsActivity;
import com.eltevio.dgc.channel.date.PostDateActivity;
import com.eltevio.dgc.channel.file.PostFileActivity;
import com.eltevio.dgc.channel.fm.PostFmActivity;
import com.eltevio.dgc.channel.main.ChannelMainActivity;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.event.GroupChatEvent;
import com.waychel.tools.widget.listview.XListView;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.DensityUtil;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelListFragment extends BaseChannelStyleFragment implements XListView.XListViewListener , ChannelAdapter.OnChannelClickListener{
    private OCTitleLayout titleLayout;
    XListView listView;
    ChannelAdapter adapter;
    List<Channel> channels;
    /**
     * Zero-based page index; onRefresh resets it to 0 and each onLoadMore adds one, so a refresh
     * followed by two load-mores requests page 2.
     */
    int page;//分页 当前页数
    String channelKind;
    LoadingDialog loadingDialog;
    /**
     * 0 means normal browsing; any other value switches the title to the select-channel text,
     * hides the create button and is passed to the adapter as its mode.
     */
    private int selectType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering a subscriber that is already registered makes EventBus throw, so the check
        // guards against a repeat onCreate on the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance.
        selectType = getArguments().getInt("selectType",0);//选择类型
    }

    @Override
    public void initUrls() {
        super.initUrls();
        // titleLayout is set in initViews, so this method relies on initViews having run before
        // it.
        String title = getArguments().getString("name");
        channelKind = getArguments().getString("kind");
        assert channelKind != null;
        loadingDialog = new LoadingDialog(getActivity());

        // The address is the user's uid, then the fixed path, then the kind; for uid "42" and kind
        // "7" it becomes "42pindao/pindao_api7".
        kindUrls.put(channelKind, AppContextHolder.UserSession.getInstance().getUid() + "pindao/pindao_api" + channelKind);
        if (selectType != 0) {
            titleLayout.setTitleText(getString(R.string.xn_select_channel));
        }else {
            titleLayout.setTitleText(title);
        }

        loadChannels();
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    /**
     * Each load gets a new subscriber bound to this fragment.
     */
    public ApiSubscriber<ChannelDetail> createCallback () {
        return new ChannelListSubscriber(this);
    }

    /**
     * 加载频道数据
     */
    private void loadChannels() {
        // Fetches 15 items for the current page; bindUntilEvent(DESTROY) ends the stream when the
        // fragment is destroyed, and ChannelLoadAction runs at the moment of subscription.
        loadKinds(channelKind, page, 15)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new ChannelLoadAction(this))
                .subscribe(createCallback());
    }

    @Override
    public void initViews(View view) {
        titleLayout = (OCTitleLayout) view.findViewById(R.id.title);
        listView = (XListView) view.findViewById(R.id.xListView);//频道列表
        // The adapter receives this same list instance, so whatever changes channels also changes
        // what the list shows once the adapter is notified.
        channels = new ArrayList<>();
        adapter = new ChannelAdapter(channels, getActivity());
        adapter.setOnChannelClickListener(this);
        adapter.setMode(selectType);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);

        // The create button appears only in browse mode (selectType 0) and when
        // DensityUtil.canCreateChannel() allows it.
        if (DensityUtil.canCreateChannel() && selectType == 0) {
            showCreateButton();//显示创建按钮
        }
    }

    /**
     * 显示创建按钮
     */
    private void showCreateButton() {
        titleLayout.getRightBtn().setText("创建频道");//右边生成按钮
        titleLayout.getRightBtn().setOnClickListener(new CreateChannelClickListener(this));
    }


    @Override
    public void onRefresh() {
        page = 0;
        loadChannels();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadChannels();
    }
    /**
     * 解析整型的数据
     */
    private int[] parseIntArray( String string) {
        // If string is null, split throws before the array exists and null is returned; if one
        // part fails to parse, the filled-so-far array is returned, so "1,2,x" yields [1, 2, 0].
        int[] intArray = null;
        try {
            String[] values = string.split(",");
            intArray = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                intArray[i] = Integer.parseInt(values[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intArray;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupChatEvent event) {
        // Only the "notify_data" action redraws the list; any other action is ignored.
        if (event.action.equals("notify_data")) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChannelClick(Channel channel) {
        Intent intent = createIntent(channel);
        // 512 must pass the business check, 128 and 8 open at once, and every other status must
        // first pass the post-permission check.
        if (channel.getK_status() == 512) {
            checkThenOpen(intent, channel);//商家频道验证
        } else if (channel.getK_status() == 128
                || channel.getK_status() == 8) {
            getActivity().startActivity(intent);//直接打开页面
        } else {
            requestPostThenOpen(intent, channel);//先验证发言权限 再打开页面
        }
    }
    /**
     * 创建intent
     */
    private Intent createIntent(Channel channel) {
        Intent intent = new Intent();
        intent.putExtra("page", "section_main");
        intent.putExtra("pindao_info", channel);
        // Both extras are always set; a status not listed here leaves the intent without a target
        // class. For example 2048 goes to ChannelMainActivity with kind_id, and because 2048 is
        // not 512, 128 or 8, onChannelClick sends it through requestPostThenOpen first.
        switch (channel.getK_status()) {
            case 0:
            case 1:
            case 8:
                intent.setClass(getActivity(), PostedNewActivity.class);
                break;
            case 2:
                intent.setClass(getActivity(), PicCirclePostActivity.class);
                intent.putExtra("activity_action", 2);
                break;
            case 32:
            case 64:
                intent.setClass(getActivity(), TradePostActivity.class);
                break;
            case 512:
                intent.setClass(getActivity(), PostGoodsActivity.class);
                break;
            case 128:
            case 2048:
                intent.setClass(getActivity(), ChannelMainActivity.class);
                intent.putExtra("from", "_section_fragment");//从区块频道启动
                intent.putExtra("kind_id", channel.getKind_id());
                break;
            case 4:
                intent.setClass(getActivity(), PostFmActivity.class);
                intent.putExtra("kind_id", channel.getKind_id());
                break;
            case 256:
                intent.setClass(getActivity(), PostDateActivity.class);
                break;
            case 1024:
                intent.setClass(getActivity(), PostFileActivity.class);
                break;
        }
        return intent;
    }
    /**
     * 验证商家频道 验证后打开发帖页面
     */
    private void checkThenOpen(Intent intent, Channel channel) {
        // The check uses the channel's k_status; BusinessCheckFunc maps the response with the
        // intent and channel, and bindToLifecycle ends the request with the fragment's lifecycle.
        ApiClient.getInstance().checkBusiness(channel.getK_status())
                .map(new BusinessCheckFunc(this, intent, channel))
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new BusinessCheckAction(this))
                .subscribe(new BusinessCheckSubscriber(this, intent));
    }

    /**
     * 请求频道可发言
     */
    private void requestPostThenOpen(Intent intent, Channel channel) {
        // Asks whether the current uid may perform "create_post" on this channel id as a "kind";
        // the subscriber receives the intent to open.
        ApiClient.getInstance().checkPermission(getString(R.string.ibg_kind), AppContextHolder.UserSession.getInstance().getUid(), channel.getId()
                ,"create_post","kind").compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new PostPermissionAction(this))
                .subscribe(new PostPermissionSubscriber(this, intent));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 获取 频道
     * @param title 标题
     * @param kind 类型
     */
    public static ChannelListFragment newInstance(String title, String kind,int selectType) {

        // These keys must match the ones read in onCreate and initUrls: "selectType" with default
        // 0, and "name" and "kind".
        Bundle args = new Bundle();
        args.putString("name",title);
        args.putString("kind", kind);
        args.putInt("selectType",selectType);
        ChannelListFragment f = new ChannelListFragment();
        f.setArguments(args);
        return f;
    }
}
