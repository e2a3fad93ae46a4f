package com.eltevio.dgc.fragment.wallet;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PointsApi;

/**
 * Hands the loaded points info of a wallet to its fragment, or shows why it could not be had,
 * and closes the loading dialog that LoadingStartAction showed.
 */
class PointsSubscriber extends ApiSubscriber<PointsApi> {

    final WalletBaseFragment fragment;

    PointsSubscriber(WalletBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PointsApi points) {
        // Hidden first, whatever the answer; onCompleted hides it again.
        fragment.loadingDialog.hideLoading();
        if (points.isRet()) {
            // Kept only for accepted answers, so a refused one leaves the last good info in place.
            fragment.points = points;
            fragment.renderPoints(points);
        } else {
            fragment.showToast(points.getMsg());
        }
    }

    @Override
    public void onCompleted() {
        fragment.loadingDialog.hideLoading();
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.loadingDialog.hideLoading();
        fragment.showToast(ex.getErrorMessage());
    }
}
