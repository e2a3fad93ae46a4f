/*
 * Base for the wallet screens. It loads points info for the wallet given to setWalletEntity, and
 * subclasses override renderPoints to draw a result. initViews creates loadingDialog and starts
 * the first load, and refresh reloads while the fragment is attached. The request is mapped and
 * cached through ApiObservables and dropped when the fragment is destroyed; on subscribe it shows
 * the dialog through LoadingStartAction, and it delivers to PointsSubscriber. openPage is the
 * shared way for click listeners to open a page URL in another screen.
 */
package com.eltevio.dgc.fragment.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.cache.ApiObservables;
import com.eltevio.dgc.activity.wallet.PointsActivity;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.xingchenjiaoliu.R;

public abstract class WalletBaseFragment extends BaseFragment  {
    /**
     * Package-private so LoadingStartAction can show it; it is created in initViews before any
     * load starts.
     */
    LoadingDialog loadingDialog;
    private OCTitleLayout titleLayout;
    private WalletEntity walletEntity;
    /** The last points info loaded, whose page addresses the click listeners open. */
    PointsApi points;

    /**
     * Must be called before initViews. Without a wallet, loadData returns at once, so neither the
     * first load nor refresh requests anything.
     */
    public void setWalletEntity(WalletEntity walletEntity) {
        this.walletEntity = walletEntity;
    }

    @Override
    public void initViews(View view) {
        // Created before loadData because subscribing shows this dialog.
        loadingDialog = new LoadingDialog(view.getContext());
        loadData(true);
    }

    /**
     * isShowDialog only reaches cacheFunction; the dialog itself is shown on every subscribe,
     * refreshes included.
     */
    private void loadData(final boolean isShowDialog) {

        final Context context = getContext();
        if (context == null || walletEntity == null) {
            return;
        }
        String appKind = getString(R.string.ibg_kind);
        // The channel id is turned into a string and passed to both cache steps.
        String channel_id = "" + AppContextHolder.UserSession.getInstance().getChannelId();

        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // result arrives after that; schedulers are applied before doOnSubscribe and subscribe.
        ApiClient.getInstance().getPointsInfo(appKind,walletEntity.getCurrency_id(),walletEntity.getCurrency_type(),walletEntity.getAccount_id())
                .map(ApiObservables.cacheFunction( isShowDialog, channel_id, PointsApi.class))
                .compose(ApiObservables.cacheTransformer(true, channel_id))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new LoadingStartAction(this))
                .subscribe(new PointsSubscriber(this));
    }

    protected void renderPoints(PointsApi point) {
        if (!isAdded()) {
            return;
        }
        Context context = getContext();

        // The title bar comes only from a PointsActivity host. In any other host the field keeps
        // what it held, and if it was never set it stays null and the title is left alone.
        if(context != null && context instanceof PointsActivity) {
            titleLayout =  ((PointsActivity) context).getTitleLayout();
        }
        if(titleLayout != null) {
            titleLayout.setTitleText(""+point.getCurrency_name());
            titleLayout.getRightBtn().setTextColor(Color.parseColor(""   ));
            titleLayout.getRightBtn().setTextSize(12);
            titleLayout.getRightBtn().setText(getString(R.string.oc_point_details));
        }
    }

    /**
     * Reloads with isShowDialog false, and does nothing when the fragment is not attached.
     */
    public void refresh() {
        if (isAdded()) {
            loadData(false);
        }
    }

    /**
     * Opens the page at url in the given screen, which reads it as "load_url" from the "data" Bundle.
     */
    void openPage(Class<?> page, String url) {
        Intent intent = new Intent(getContext(), page);
        Bundle bundle = new Bundle();
        bundle.putString("load_url", url);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }
}
