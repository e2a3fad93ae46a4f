/*
 * Loads the logged-in user's wallets from the server when the activity sets up its data, and puts
 * one fragment per wallet into one of two layout slots. The request goes through ApiClient and is
 * bound to the activity's DESTROY event. A successful answer reaches showWallets; a refused answer
 * or an error becomes a toast.
 */
package com.eltevio.dgc.activity.wallet;

import android.support.v4.app.FragmentTransaction;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.entity.api.UserWalletsApi;
import com.eltevio.dgc.fragment.wallet.WalletBalanceFragment;
import com.eltevio.dgc.fragment.wallet.WalletBaseFragment;
import com.eltevio.dgc.fragment.wallet.WalletPointsFragment;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.xingchenjiaoliu.R;

/**
 * The logged-in user's wallet: loads the user's wallets from the server and shows the money
 * wallet in a WalletBalanceFragment and the points wallet in a WalletPointsFragment.
 */
public class WalletActivity extends BaseFragmentActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.title)).setTitleText(getString(R.string.oc_wallet_bag));
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getUserWallets(AppContextHolder.UserSession.getInstance().getUid())
                .compose(this.<UserWalletsApi>bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.<UserWalletsApi>applySchedulers())
                .subscribe(new ApiSubscriber<UserWalletsApi>() {
                    @Override
                    public void onNext(UserWalletsApi result) {
                        // A false ret means the server refused; its message is shown and no
                        // fragments are placed.
                        if (result.isRet()) {
                            showWallets(result);
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }
                });
    }

    /** Puts each wallet's fragment, given its WalletEntity, in the place for its wallet type. */
    void showWallets(UserWalletsApi wallets) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (WalletEntity wallet : wallets.getList()) {
            // Any wallet_type other than "points", null included, counts as the money wallet;
            // putting the literal first keeps a null type from throwing.
            boolean points = "points".equals(wallet.getWallet_type());
            WalletBaseFragment fragment = points ? new WalletPointsFragment() : new WalletBalanceFragment();
            fragment.setWalletEntity(wallet);
            // Replace, not add: if two wallets share a type, the later one in the list ends up in
            // the slot.
            transaction.replace(points ? R.id.wallet_points_fl : R.id.wallet_balance_fl, fragment);
        }
        // The answer comes back asynchronously, possibly after the activity's state is saved; a
        // plain commit would throw then, while this one commits and accepts the loss.
        transaction.commitAllowingStateLoss();
    }
}
