/*
 * Drives the Me tab of MainActivity against the ServerRule's server, both logged out and logged
 * in. logIn writes a session into AppContextHolder.UserSession, openMeTab builds MainActivity and
 * clicks the Me tab, and text reads a TextView by id. The tests cover which block is shown and
 * where rows lead, and the login screen's answer to a wrong and a right password. They also cover
 * a reload on LoginStatusEvent, the head picture upload and the blacklist gate.
 */
package com.eltevio.xiaonei.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.AppContextHolder;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Only uid and session_id are set, and the session id is "s" followed by the uid.
     */
    private static void logIn(String uid) {
        AppContextHolder.UserSession.getInstance().saveUserInfo(
                new Gson().fromJson("{\"uid\":\"" + uid + "\",\"session_id\":\"s" + uid + "\"}", LoginAutoApi.class));
    }

    private static MainActivity openMeTab() {
        // Each call builds a new MainActivity, so two calls in one test give two separate hosts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_me).performClick();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginBlockAndSessionRowsLeadToLogin() {
        MainActivity activity = openMeTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.me_not_login_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.me_login_ll).getVisibility());

        // While logged out, both the homepage row and the login button open LoginActivity. Each
        // getNextStartedActivity call removes the intent it returns, so the second check sees only
        // the second launch.
        activity.findViewById(R.id.me_homepage_rl).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.me_login_ibtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginFromTheMeTabRefusesAWrongPasswordThenShowsTheUser() {
        MainActivity activity = openMeTab();
        activity.findViewById(R.id.me_login_ibtn).performClick();
        // LoginActivity is built from the exact intent the Me tab sent, so it gets the same
        // extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_account_et)).setText("13800001001");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password shows the server's message and keeps the screen open. The right one
        // finishes it, and the still-running MainActivity then shows the logged-in block with the
        // user's name.
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("xingchen1001");
        login.findViewById(R.id.login_btn).performClick();
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.me_login_ll).getVisibility());
        assertEquals("林晓雨", text(activity, R.id.me_name_tv));
    }

    @Test
    public void loggedInShowsTheServersUserInfoAndPendingOrders() {
        logIn("1001");
        MainActivity activity = openMeTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.me_login_ll).getVisibility());
        // For 1001 the tab shows the name, 3 friends, credit 86, and 2 pending orders in the label
        // with the red dot visible.
        assertEquals("林晓雨", text(activity, R.id.me_name_tv));
        assertEquals("3", text(activity, R.id.me_info_friend_tv));
        assertEquals("86", text(activity, R.id.me_info_credit_tv));
        assertEquals("我的订单(2)", text(activity, R.id.tv_unread_count));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.red_dot_iv).getVisibility());
        // user 1001 manages nothing, so the web manager row stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.me_web_manager_rl).getVisibility());

        // The order row passes the unread count and the user's uid as extras.
        activity.findViewById(R.id.rl_order).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, order.getIntExtra("unRead", 0));
        assertEquals("1001", order.getStringExtra("to_uid"));

        // another account with nothing pending clears the count
        logIn("1004");
        // The posted login event makes the tab reload for the new session; 1004 has no pending
        // orders, so the label becomes empty.
        EventBus.getDefault().post(new LoginStatusEvent("login_event"));
        assertEquals("", text(activity, R.id.tv_unread_count));
    }

    @Test
    public void dynamicInfoBeforeTheViewIsMadeLeavesTheDotsAlone() {
        // The handler runs on a fragment that was never attached and so has no view; the test
        // passes if nothing is thrown.
        MeFragment.newInstance().onEventMainThread(new DynamicInfoEvent());
    }

    @Test
    public void headPictureChosenOnTheMeTabIsKeptOnlyOnceTheServerSavedItAndIsServed() throws Exception {
        // These bytes go into a temp file and must come back unchanged from the served image URL.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), png);
        Intent chosen = new Intent().putExtra("chosen_head_photo_data", photo.getPath());

        // the server knows no user 9999, so it refuses to save the picture as theirs
        logIn("9999");
        // Index 3 holds the Me fragment after the tab click, and the result goes straight to its
        // onActivityResult. The server refuses the save, so no head picture id is stored.
        openMeTab().getSupportFragmentManager().getFragments().get(3).onActivityResult(1, 79, chosen);
        assertNull(AppContextHolder.UserSession.getInstance().getHeadPicId());

        logIn("1001");
        MainActivity activity = openMeTab();
        // For 1001 the save succeeds, and the id stored in the session must differ from "50001".
        activity.getSupportFragmentManager().getFragments().get(3).onActivityResult(1, 79, chosen);
        String imgId = AppContextHolder.UserSession.getInstance().getHeadPicId();
        assertNotEquals("50001", imgId);
        // ImageUrlUtil builds the address from the comm_cut_img_url resource, the stored id and a
        // 200 by 200 size.
        URL url = new URL(ImageUrlUtil.getCutImageUrl(activity, R.string.comm_cut_img_url, imgId, 200, 200, false));
        // Reading the stream fully must return exactly the bytes that were written;
        // try-with-resources closes it even if the read fails.
        try (InputStream in = url.openStream()) {
            assertArrayEquals(png, Okio.buffer(Okio.source(in)).readByteArray());
        }
    }

    @Test
    public void blacklistedUserIsStoppedOnListedRows() {
        logIn("1003");
        MainActivity activity = openMeTab();
        // For user 1003 the my-dynamic row starts nothing and shows the blacklist toast.
        activity.findViewById(R.id.me_my_dynamic_rl).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("你已被列入黑名单，暂不可使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
