/*
 * Click listener that opens the money wallet's top-up page: the pay_url of its PointsApi, shown in
 * MoreInfoWebViewActivity through the fragment's openPage.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.api.PointsApi;

/**
 * Opens the top-up page of the money wallet.
 */
class BalancePayClickListener implements View.OnClickListener {

    final WalletBalanceFragment fragment;
    /**
     * Kept from construction; replacing fragment.points later leaves this listener on the old
     * link.
     */
    final PointsApi points;

    BalancePayClickListener(WalletBalanceFragment fragment, PointsApi points) {
        this.fragment = fragment;
        this.points = points;
    }

    @Override
    public void onClick(View v) {
        fragment.openPage(MoreInfoWebViewActivity.class, points.getPay_url());
    }
}
