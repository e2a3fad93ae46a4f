/*
 * Click listener that opens the withdraw help page in MoreInfoWebViewActivity, from the fragment's
 * current points.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;

/**
 * Opens the withdraw help page.
 */
class WithdrawQuestionClickListener implements View.OnClickListener {

    final WalletBalanceFragment fragment;

    WithdrawQuestionClickListener(WalletBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads fragment.points when clicked, so it follows the latest reload; the points must be
        // loaded before a click.
        fragment.openPage(MoreInfoWebViewActivity.class, fragment.points.getWithdraw_question_url());
    }
}
