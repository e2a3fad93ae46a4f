/*
 * Square page of the discover section: a ViewPager holds three child fragments, and a
 * DiscoverSquareTopTabLayout stays in step with it in both directions, because the tab layout
 * drives the pager through setItemClick and the pager's page listener updates the tab layout.
 */
package com.eltevio.dgc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.adapter.TabFragmentAdapter;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.fragment.hot.NewestReplyFragment;
import com.eltevio.dgc.fragment.hot.PicTopicFragment;
import com.eltevio.xiaonei.fragment.HotTopicFragment;
import com.eltevio.xiaonei.widget.DiscoverSquareTopTabLayout;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现--->广场
 */
public class SquareFragment extends BaseFragment {
    /**
     * The titles follow the order of the fragments list: newest replies, hottest topics, picture
     * topics.
     */
    private String[] tabTitles = {"最新回复", "最热话题", "图片话题"};

    private TabFragmentAdapter adapter;
    DiscoverSquareTopTabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square, container, false);
        initTabs(view);
        return view;
    }

    private void initTabs(View v) {
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (DiscoverSquareTopTabLayout) v.findViewById(R.id.sq_top_tab_layout);
        // Leaves a 20 px gap between pages.
        viewPager.setPageMargin(20);
        //保留的离屏页数
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setItemClick(viewPager);
        // Sets the tab layout's colour state with the value 0 before the titles are set.
        tabLayout.setTVColor(0);
        tabLayout.setTitle(tabTitles);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewestReplyFragment());
        fragments.add(new HotTopicFragment());
        fragments.add(new PicTopicFragment());

        // Inside MainActivity the pages use this fragment's child fragment manager; under any
        // other host they go to the activity's support fragment manager.
        FragmentManager fm;
        if (getActivity() instanceof MainActivity) {
            fm = this.getChildFragmentManager();
        } else {
            fm = this.getActivity().getSupportFragmentManager();
        }

        adapter = new TabFragmentAdapter(fm, fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, the position and fraction offset go to setLeftDivStatus so the
                // tab layout follows the finger; setSelect marks the tab once a page is settled.
                tabLayout.setLeftDivStatus(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Attaches an empty argument bundle; this class reads no arguments.
     */
    public static SquareFragment newInstance() {
        Bundle args = new Bundle();
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
