package com.eltevio.dgc.activity.wallet;

import android.webkit.WebView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.xingchenjiaoliu.R;

/**
 * The points details page: a title bar and the page whose address comes as "load_url" in the
 * "data" Bundle.
 */
public class PointsActivity extends BaseFragmentActivity {

    private OCTitleLayout titleLayout;
    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_points);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.title);
        titleLayout.setTitleText(getString(R.string.oc_point_details));
        webView = (WebView) findViewById(R.id.points_details_wv);
    }

    @Override
    protected void initData() {
        // Uses the webView found in initViews, so that lookup must run before this. The starting
        // Intent must carry the "data" Bundle, or this throws.
        webView.loadUrl(getIntent().getBundleExtra("data").getString("load_url"));
    }

    /**
     * Lets other code reach the title bar set up in initViews.
     */
    public OCTitleLayout getTitleLayout() {
        return titleLayout;
    }
}
