/*
 * Top-level channel page that pages between SectionFragment at index 0 and ChannelListFragment at
 * index 1 in a ViewPager. The tab strip lives in the host activity's layout, so initTabs looks it
 * up through getActivity. It returns early, leaving viewPager and pagerAdapter null, when the
 * activity or its tab root is missing. Visibility hints are forwarded to whichever child page is
 * current, and selectChannelPage switches to the list page once the pager exists.
 */
package com.eltevio.dgc.main.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.adapter.TabFragmentAdapter;
import com.eltevio.xiaonei.widget.ChannelTopTabLayout;
import com.waychel.tools.log.LogUtil;

import selnotia.xingchenjiaoliu.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 一级页面频道模块。
 */

public class ChannelFragment extends BaseFragment {
    ChannelTopTabLayout topTabLayout;

    private TabFragmentAdapter pagerAdapter;
    private ViewPager viewPager;
    private FrameLayout rootLayout;
    private int initialTab = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.debug("Channel:" + isVisibleToUser);
        // The hint can arrive before onCreateView has built the pager, hence the null checks; any
        // failure reaching the child is printed and the hint still goes to super.
        if (pagerAdapter != null && viewPager != null)
            try {
                pagerAdapter.getItem(viewPager.getCurrentItem())
                        .setUserVisibleHint(isVisibleToUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (FrameLayout) inflater.inflate(R.layout.xn_channel_layout, container, false);
        // rootLayout must be assigned first, since initTabs finds the ViewPager inside it.
        initTabs();
        return rootLayout;

    }

    private void initTabs() {

        if (getActivity() == null)
            return;

        // Needs the activity's own layout to be inflated already, because the tab strip is not
        // part of this fragment's view.
        View tabRootLayout = getActivity().findViewById(R.id.main_top_tab_layout);
        // 防止因出错而没有TabLayout导致崩溃事件
        if (tabRootLayout == null)
            return;


        topTabLayout = (ChannelTopTabLayout) tabRootLayout.findViewById(R.id.channel_top_tab_layout);
        viewPager = (ViewPager) rootLayout.findViewById(R.id.viewpager);
        viewPager.setPageMargin(20);
        // A limit of 2 covers both pages, so neither child fragment is torn down while the other
        // is shown.
        viewPager.setOffscreenPageLimit(2);

        topTabLayout.setItemClick(viewPager);


        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SectionFragment.newInstance());
        fragmentList.add(ChannelListFragment.newInstance(getString(R.string.channel_list_title), getString(R.string.channel_list_kind), 0));
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Switching works here because the adapter is already attached; before that setCurrentItem
        // has no pages to select.
        if (initialTab == 1) {
            selectChannelPage();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void selectChannelPage() {
        if (viewPager != null) {
            // Index 1 is ChannelListFragment, by the order fragmentList was filled in initTabs.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // 通过反射清空子 FragmentManager 的引用
        try {
            // The name must match the support Fragment's private field; catching Throwable means a
            // missing field or blocked access is only logged and detach still completes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Throwable e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }
}
