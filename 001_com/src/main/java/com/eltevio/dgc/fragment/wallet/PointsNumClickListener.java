/*
 * Click listener that opens the points details in PointsActivity, not the general web page screen,
 * using the fragment's current points.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;

import com.eltevio.dgc.activity.wallet.PointsActivity;

/**
 * Opens the points details in PointsActivity.
 */
class PointsNumClickListener implements View.OnClickListener {

    final WalletPointsFragment fragment;

    PointsNumClickListener(WalletPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads fragment.points at click time, so it follows the latest reload; the points must be
        // loaded before a click.
        fragment.openPage(PointsActivity.class, fragment.points.getDetails_url());
    }
}
