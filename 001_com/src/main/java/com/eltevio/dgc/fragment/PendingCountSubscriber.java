/*
 * Receives the DateUnReadCount answer requested by MeFragment.loadPendingCount, stores the pending
 * count on the fragment and writes it into the fragment's unread label; an API error is shown as a
 * toast with the exception's message.
 */
package com.eltevio.dgc.fragment;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.DateUnReadCount;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.text.TextFormatUtil;

import selnotia.xingchenjiaoliu.R;

class PendingCountSubscriber extends ApiSubscriber<DateUnReadCount> {
    final MeFragment fragment;

    PendingCountSubscriber(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onNext(DateUnReadCount unreadCount) {
        updatePendingCount(unreadCount);
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {

    }

    /**
     * The label text comes from the format that TextFormatUtil.resolveFormat returns for the
     * session's text format key, with the xn_order_text string and the count as its two arguments.
     */
    public void updatePendingCount(DateUnReadCount item) {
        fragment.pendingCount = item.getPeding_cnt();
        // A non-zero count is written into the label; at zero the label is cleared.
        if (item.getPeding_cnt() != 0) {

            fragment.unreadCountTv.setText(String.format(TextFormatUtil.resolveFormat(AppContextHolder.UserSession.getInstance().getTextFormatKey()), fragment.getString(R.string.xn_order_text), item.getPeding_cnt()));
        } else {
            fragment.unreadCountTv.setText("");
        }
    }
}
