/*
 * Builds two centred titles and colours the current one white and the other light grey. The
 * constructor marks page 0. setItemClick then ties the titles to a ViewPager both ways: a click
 * sets the pager's page, and the pager's page-selected callback recolours the titles, so swipes
 * and clicks end on the same path.
 */
package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnotia.xingchenjiaoliu.R;

/**
 * The channel tab's two page titles in the host's top bar. Once given the channel pager, a click
 * on a title shows its page, and the title of the page shown is white, the other grey.
 */
public class ChannelTopTabLayout extends LinearLayout {
    /**
     * Fixed at two entries. The constructor's titles array is indexed for each of them, so it
     * needs at least as many entries.
     */
    private final TextView[] tabs = new TextView[2];

    public ChannelTopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int[] titles = {R.string.channel_tab_section, R.string.channel_list_title};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = new TextView(context);
            tabs[i].setText(titles[i]);
            tabs[i].setTextSize(16);
            tabs[i].setPadding(24, 0, 24, 0);
            tabs[i].setGravity(Gravity.CENTER);
            addView(tabs[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(0);
    }

    public void setItemClick(final ViewPager viewPager) {
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so that each anonymous listener keeps its own page index.
            final int page = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The recolouring is done here and not in the click, so a swipe updates the titles
                // too.
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
        }
    }
}
