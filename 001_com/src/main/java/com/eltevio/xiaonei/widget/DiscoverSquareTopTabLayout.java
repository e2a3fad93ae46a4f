package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.util.DensityUtil;

/**
 * The Square tab's title strip: one title per pager page, a click on a title moves the pager, and
 * an indicator line under the selected title follows the pager while it is dragged.
 */
public class DiscoverSquareTopTabLayout extends LinearLayout {
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout titleRow;
    private final LinearLayout indicatorRow;
    private final View indicator;
    private ViewPager viewPager;
    private int selectColor;
    private int selected;

    public DiscoverSquareTopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleRow = new LinearLayout(context);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)));
        // The indicator takes one of the row's weightSum parts, so it is as wide as one title.
        indicatorRow = new LinearLayout(context);
        indicator = new View(context);
        indicatorRow.addView(indicator, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(indicatorRow, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 2)));
        // 0 picks the theme colour; with no titles yet, setSelect only places the indicator at 0.
        setTVColor(0);
    }

    public void setItemClick(ViewPager viewPager) {
        // Must be set before any title is clicked: the listeners read this field at click time.
        this.viewPager = viewPager;
    }

    /**
     * The colour of the selected title and the indicator; 0 is the app's theme colour.
     */
    public void setTVColor(int color) {
        selectColor = color == 0 ? MainApplication.themeColor : color;
        indicator.setBackgroundColor(selectColor);
        setSelect(selected);
    }

    public void setTitle(String[] titles) {
        titleRow.removeAllViews();
        // Old titles are dropped, so setTitle can be called again with a new set.
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(15);
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            titleRow.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // One weight part per title, so the indicator is row width divided by count: 3 titles on
        // 1080 px make it 360 px.
        indicatorRow.setWeightSum(titles.length);
        // Colours the new titles and keeps the selected index.
        setSelect(selected);
    }

    /**
     * Puts the indicator at page position plus the fraction offset of the next page.
     */
    public void setLeftDivStatus(int position, float offset) {
        // Measured in indicator widths: position 1, offset 0.5 at 360 px moves it 540 px. Before
        // layout the width is 0, so it stays left.
        indicator.setTranslationX((position + offset) * indicator.getWidth());
    }

    public void setSelect(int position) {
        selected = position;
        for (int i = 0; i < titleRow.getChildCount(); i++) {
            ((TextView) titleRow.getChildAt(i)).setTextColor(i == position ? selectColor : NORMAL_COLOR);
        }
        // Offset 0 snaps the indicator under the selected title.
        setLeftDivStatus(position, 0);
    }
}
