/*
 * Opens WalletActivity as the app does, from the Me tab's wallet row, for a given logged-in uid.
 * It checks the two wallet fragments: the money balance, and the points balance labelled with the
 * session's points name. Clicking the points number and the money pay row opens web screens on
 * URLs built from each wallet's account id. A second uid, whose balance is below the withdraw
 * amount, checks that the exchange and withdraw areas are hidden.
 */
package com.eltevio.dgc.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.util.AppContextHolder;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void postResultsToTheMainLooper() {
        // As in the app, a result reaches the main thread through its looper: the wallet
        // fragments start their load before they look their views up.
        RxAndroidPlugins.getInstance().reset();
        // Both resets drop any scheduler hook set earlier, so main-thread results are posted to
        // the looper again. The idle call in open is then what delivers them.
        AndroidSchedulers.reset();
    }

    private static WalletActivity open(String uid) {
        // The session is saved before any screen opens, so the wallet reads this uid and the
        // points name 星币 from it.
        AppContextHolder.UserSession.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"uid\":\"" + uid + "\",\"session_id\":\"s" + uid + "\",\"points_name\":\"星币\"}", LoginAutoApi.class));
        // opened from the Me tab's wallet row, as the app does it
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.main_tab_me).performClick();
        start.findViewById(R.id.me_wallet_rl).performClick();
        // The intent started by the Me tab is reused, so the wallet gets exactly the extras the
        // app puts in it.
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // Drains the main looper so both fragments' loads have put their results into the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks a view up inside the fragment placed in the container place, because both fragments
     * use the same view ids, such as points_um_tv.
     */
    private static View view(WalletActivity activity, int place, int id) {
        return activity.getSupportFragmentManager().findFragmentById(place).getView().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void walletShowsTheServersSumsAndThePointsNumberOpensTheDetails() {
        WalletActivity activity = open("1001");
        assertEquals("128.50", text(view(activity, R.id.wallet_balance_fl, R.id.points_um_tv)));
        assertEquals(View.VISIBLE, view(activity, R.id.wallet_balance_fl, R.id.points_exchange_ll).getVisibility());
        // With a balance of 128.50 the exchange area shows and the withdraw hint stays hidden.
        assertEquals(View.GONE, view(activity, R.id.wallet_balance_fl, R.id.withdraw_hint_ll).getVisibility());
        assertEquals("360", text(view(activity, R.id.wallet_points_fl, R.id.points_um_tv)));
        // Both labels are the session's points_name 星币 joined to a fixed suffix.
        assertEquals("星币余额", text(view(activity, R.id.wallet_points_fl, R.id.points_name_tv)));
        assertEquals("星币充值", text(view(activity, R.id.wallet_points_fl, R.id.points_pay_tv)));

        view(activity, R.id.wallet_points_fl, R.id.points_um_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), next.getComponent().getClassName());
        PointsActivity details = Robolectric.buildActivity(PointsActivity.class, next).setup().get();
        // This URL carries account id 5004, the points wallet's. The pay page below uses 5003, the
        // money wallet's.
        assertEquals("http://localhost:8089/wallet/points_details?account_id=5004",
                shadowOf((WebView) details.findViewById(R.id.points_details_wv)).getLastLoadedUrl());

        // 充值 of the money wallet opens the web page screen on that wallet's pay_url
        view(activity, R.id.wallet_balance_fl, R.id.points_pay_ll).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreInfoWebViewActivity.class.getName(), next.getComponent().getClassName());
        MoreInfoWebViewActivity page = Robolectric.buildActivity(MoreInfoWebViewActivity.class, next).setup().get();
        assertEquals("http://localhost:8089/wallet/balance_pay?account_id=5003",
                shadowOf((WebView) page.findViewById(R.id.points_details_wv)).getLastLoadedUrl());
    }

    @Test
    public void sumUnderTheWithdrawAmountHidesTheExchangeAreaThroughTheCatch() {
        WalletActivity activity = open("1004");
        // The balance of uid 1004 is 12.00, under the withdraw amount, so the exchange area, the
        // withdraw hint and the withdraw question are all gone.
        assertEquals("12.00", text(view(activity, R.id.wallet_balance_fl, R.id.points_um_tv)));
        assertEquals(View.GONE, view(activity, R.id.wallet_balance_fl, R.id.points_exchange_ll).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.wallet_balance_fl, R.id.withdraw_hint_ll).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.wallet_balance_fl, R.id.withdraw_question_tv).getVisibility());
    }
}
