/*
 * Click listener that opens the points exchange page: the exchange_url of its PointsApi, shown in
 * MoreInfoWebViewActivity through the fragment's openPage.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.api.PointsApi;

/**
 * Opens the points exchange page.
 */
class PointsExchangeClickListener implements View.OnClickListener {

    final WalletPointsFragment fragment;
    /**
     * Kept from construction; replacing fragment.points later leaves this listener on the old
     * link.
     */
    final PointsApi points;

    PointsExchangeClickListener(WalletPointsFragment fragment, PointsApi points) {
        this.fragment = fragment;
        this.points = points;
    }

    @Override
    public void onClick(View v) {
        fragment.openPage(MoreInfoWebViewActivity.class, points.getExchange_url());
    }
}
