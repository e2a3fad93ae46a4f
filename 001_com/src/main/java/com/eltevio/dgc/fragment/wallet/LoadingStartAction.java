/*
 * Shows the fragment's loading dialog with the loading text when WalletBaseFragment's points
 * request is subscribed, so loadingDialog must already exist.
 */
package com.eltevio.dgc.fragment.wallet;

import selnotia.xingchenjiaoliu.R;

import rx.functions.Action0;

class LoadingStartAction implements Action0 {

    final WalletBaseFragment fragment;

    LoadingStartAction(WalletBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.loadingDialog.show(fragment.getString(R.string.xlistview_header_hint_loading));
    }
}
