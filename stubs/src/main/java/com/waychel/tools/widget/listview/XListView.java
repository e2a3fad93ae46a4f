// Stand-in written for this project for the outside library com.waychel.tools, which can't be had.
package com.waychel.tools.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more, reported to an {@link XListViewListener}.
 * Dragging down by 60dp or more while the list is at its top calls onRefresh(); a click on the
 * footer while load-more is enabled calls onLoadMore(). Each call waits until stopRefresh() or
 * stopLoadMore() ends it. The footer's TextView shows the load-more hint or the text given to
 * setDataError(String). There is no animation.
 */
public class XListView extends ListView {

    /** Receives the list's refresh and load-more requests. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_REFRESH_DISTANCE_DP = 60f;
    private static final float FOOTER_PADDING_DP = 12f;
    private static final String FOOTER_HINT_LOAD_MORE = "Load more";

    private XListViewListener listener;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private TextView footerText;
    private float pullRefreshDistance;
    /** Raw y where a drag started at the top of the list, or -1 when there is none. */
    private float pullStartY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        pullRefreshDistance = PULL_REFRESH_DISTANCE_DP * density;
        int padding = (int) (FOOTER_PADDING_DP * density);

        // The TextView sits in a wrapper, so hiding it leaves an empty footer row of no height.
        LinearLayout footerView = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setVisibility(View.GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullLoadEnabled) {
                    startLoadMore();
                }
            }
        });
        footerView.addView(footerText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    /** Shows the footer with the load-more hint, or hides it when load-more is turned off. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (enable) {
            footerText.setText(FOOTER_HINT_LOAD_MORE);
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    /** Shows the text in the footer, whether or not load-more is enabled. */
    public void setDataError(String text) {
        footerText.setText(text);
        footerText.setVisibility(View.VISIBLE);
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    private void startRefresh() {
        if (!refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    /**
     * Watches every touch, including those that rows handle, for a downward drag that starts
     * with the list at its top.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = isAtTop() ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0 && isAtTop()) {
                    pullStartY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullStartY >= 0 && isAtTop() && ev.getRawY() - pullStartY >= pullRefreshDistance) {
                    startRefresh();
                }
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
