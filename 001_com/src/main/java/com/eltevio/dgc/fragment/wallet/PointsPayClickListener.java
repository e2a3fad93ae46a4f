/*
 * Click listener that opens the page for buying points: the pay_url of its PointsApi, shown in
 * MoreInfoWebViewActivity through the fragment's openPage.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.api.PointsApi;

/**
 * Opens the page for buying points.
 */
class PointsPayClickListener implements View.OnClickListener {

    final WalletPointsFragment fragment;
    /**
     * Kept from construction; replacing fragment.points later leaves this listener on the old
     * link.
     */
    final PointsApi points;

    PointsPayClickListener(WalletPointsFragment fragment, PointsApi points) {
        this.fragment = fragment;
        this.points = points;
    }

    @Override
    public void onClick(View v) {
        fragment.openPage(MoreInfoWebViewActivity.class, points.getPay_url());
    }
}
