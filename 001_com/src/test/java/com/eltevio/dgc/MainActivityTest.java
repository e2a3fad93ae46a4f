/*
 * Drives MainActivity through Robolectric against the server rule. The first test checks that a
 * launcher start builds the four tab fragments in a fixed order, switches between them by hiding
 * and showing, and keeps that set through a recreation. The second checks that an intent flagged
 * to open post details forwards only the post id to the post screen, and does so once.
 */
package com.eltevio.dgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.fragment.SquareFragment;
import com.eltevio.dgc.main.channel.ChannelFragment;
import com.eltevio.dgc.main.member.MemberSearchFragment;
import com.eltevio.xiaonei.fragment.MeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void startsFromTheLauncherWithFourTabsThatSwitch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, so the tab fragments exist
        // before they are read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();

        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof ChannelFragment);
        assertTrue(tabs.get(1) instanceof SquareFragment);
        assertTrue(tabs.get(2) instanceof MemberSearchFragment);
        assertTrue(tabs.get(3) instanceof MeFragment);
        // The tabs are switched by hiding and showing, so their order in the fragment manager
        // stays 0 to 3 for the whole test.
        assertFalse(tabs.get(0).isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_top_tab_layout).getVisibility());

        activity.findViewById(R.id.main_tab_me).performClick();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(3).isHidden());
        // The top tab bar is visible on the first tab and gone on the Me tab.
        assertEquals(View.GONE, activity.findViewById(R.id.main_top_tab_layout).getVisibility());

        // A rotation recreates the activity: still the four tabs, the first one showing.
        MainActivity recreated = controller.recreate().get();
        // main_content holds one child view per tab fragment, so the recreation must not add a
        // second set of four.
        assertEquals(4, ((ViewGroup) recreated.findViewById(R.id.main_content)).getChildCount());
        tabs = recreated.getSupportFragmentManager().getFragments();
        // Tab 3 ends up hidden even though it was the tab showing before the recreation.
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(3).isHidden());
    }

    @Test
    public void deepLinkRedirectOpensThePostByIdWithoutTheLink() {
        Intent redirect = new Intent().putExtra("START_POSTS_DETAILS_ACTIVITY", true).putExtra("post_id", "30007");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, redirect).setup();
        MainActivity activity = controller.get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("30007", opened.getStringExtra("post_id"));
        // getData is null: the post screen gets the post by its id extra alone, with no link URI
        // carried over.
        assertNull(opened.getData());
        // After the recreation the redirect must not fire again, so no second post screen is
        // started.
        assertNull(shadowOf(controller.recreate().get()).getNextStartedActivity());
    }
}
