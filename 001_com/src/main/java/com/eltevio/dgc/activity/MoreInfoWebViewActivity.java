package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.wallet.PointsActivity;

import selnotia.xingchenjiaoliu.R;

/**
 * Shows a web page of the community, as PointsActivity shows its page: a title bar that goes back
 * and the page whose address comes as "load_url" in the "data" Bundle.
 */
public class MoreInfoWebViewActivity extends PointsActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // The title is set after super.initViews has built the title bar, and it always reads the
        // app name.
        getTitleLayout().setTitleText(getString(R.string.app_name));
    }

    @Override
    protected void initData() {
        // CommunityPageActivity's app download row opens this screen without a "data" Bundle.
        if (getIntent().hasExtra("data")) {
            super.initData();
        }
    }
}
