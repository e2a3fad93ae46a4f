/*
 * Exercises the channel screens against the ServerRule's server: a paged channel list, an
 * expandable grouped list, a grid of mixed row kinds, and the tab pager inside MainActivity. Each
 * test hosts a fragment or activity and stores its ActivityController in controller. nextStarted
 * uses it to read the activity the last click launched, and tearDown uses it to destroy the host.
 * Login state is set by writing a session straight into AppContextHolder.UserSession. The counts
 * and titles asserted come from what the server returns.
 */
package com.eltevio.dgc.main.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.EditChannelActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.channel.business.PostGoodsActivity;
import com.eltevio.dgc.channel.main.ChannelMainActivity;
import com.eltevio.dgc.entity.ChannelTitle;
import com.eltevio.dgc.entity.CustomChannel;
import com.eltevio.dgc.entity.LoginItem;
import com.eltevio.dgc.entity.OfficialChannelClassEntity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.mvp.ChannelManager;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.widget.ChannelTopTabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChannelTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Assigned by host and by the MainActivity test; tearDown destroys it, so a test that never
     * assigns it fails in tearDown with a NullPointerException.
     */
    private ActivityController<? extends FragmentActivity> controller;

    /**
     * Adds the fragment to a fresh activity's content area with commitNow, so its view exists on
     * return. It then idles the main looper so work posted during creation has run before any
     * assertion.
     */
    private <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller = host;
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Gson fills only uid, session_id and manage_level; uid is inserted quoted and manageLevel
     * unquoted, as a JSON number.
     */
    private static void login(String uid, int manageLevel) {
        AppContextHolder.UserSession.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"uid\":\"" + uid + "\",\"session_id\":\"s\",\"manage_level\":" + manageLevel + "}", LoginAutoApi.class));
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees the
     * next launch, or null when nothing else was started.
     */
    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void listPageLoadsAndNextPageAppends() {
        login("1002", 0);
        ChannelListFragment fragment = host(ChannelListFragment.newInstance("群组", "2048", 0));
        // The first page gives 15 rows. onLoadMore appends 2 more (17), and onRefresh goes back to
        // 15, so a refresh replaces the list rather than appending to it.
        assertEquals(15, fragment.adapter.getCount());
        assertEquals("晨跑约伴", fragment.channels.get(0).getTitle());
        fragment.onLoadMore();
        assertEquals(17, fragment.adapter.getCount());
        assertEquals("电影夜", fragment.channels.get(16).getTitle());
        fragment.onRefresh();
        assertEquals(15, fragment.adapter.getCount());

        OCTitleLayout title = (OCTitleLayout) fragment.getView().findViewById(R.id.title);
        assertEquals("创建频道", title.getRightBtn().getText().toString());
        // For this logged-in user the right button reads "创建频道" and launches EditChannelActivity.
        title.getRightBtn().performClick();
        assertEquals(EditChannelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void joinFromRowThenOpenAllowedAndRefused() {
        ChannelListFragment fragment = host(ChannelListFragment.newInstance("群组", "2048", 0));
        // The row is inflated before login and clicked again later. Its click opens the channel
        // while joined and nothing after leaving, so the handler reads current state, not state
        // captured when the row was made.
        View row = fragment.adapter.getView(2, null, fragment.listView);
        // No session yet, so the join control sends the user to LoginActivity instead of joining.
        row.findViewById(R.id.tv_concern).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Manage level -1 for user 1001; the join control is re-fetched from a fresh row after
        // login.
        login("1001", -1);
        fragment.adapter.getView(2, null, fragment.listView).findViewById(R.id.tv_concern).performClick();
        Channel joined = fragment.channels.get(2);
        // Joining adds the Channel at position 2 to ChannelManager's joined set.
        assertTrue(ChannelManager.INSTANCE.getJoinedChannels().contains(joined));
        row.performClick();
        Intent open = nextStarted();
        assertEquals(ChannelMainActivity.class.getName(), open.getComponent().getClassName());
        // The opened screen receives the same Channel as a Parcelable under "pindao_info".
        assertEquals(joined, open.getParcelableExtra("pindao_info"));

        // Row 3 was not joined, so opening it starts nothing and shows a toast instead.
        fragment.adapter.getView(3, null, fragment.listView).performClick();
        assertNull(nextStarted());
        assertEquals("加入频道后才能发帖", ShadowToast.getTextOfLatestToast());

        // A second tap on the same join control leaves the channel and empties the joined set.
        fragment.adapter.getView(2, null, fragment.listView).findViewById(R.id.tv_concern).performClick();
        assertTrue(ChannelManager.INSTANCE.getJoinedChannels().isEmpty());
        row.performClick();
        assertNull(nextStarted());

        // A list made with "商家" and "512" is added to the same host. Its row 0 opens
        // PostGoodsActivity even though no channel is joined.
        ChannelListFragment business = ChannelListFragment.newInstance("商家", "512", 0);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, business).commitNow();
        business.adapter.getView(0, null, business.listView).performClick();
        assertEquals(PostGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expandableGroupLoadsOnExpand() {
        ExpandableChannelFragment fragment = host(ExpandableChannelFragment.newInstance());
        // After the idle in host, 6 groups are loaded, and the last one has type 2.
        assertEquals(6, fragment.groups.size());
        assertEquals(2, fragment.groups.get(5).getType());
        // Expanding a group fills its children: group 0 then has 17, and the first child of group
        // 2 is "二手集市".
        fragment.expandableListView.expandGroup(0);
        assertEquals(17, fragment.adapter.getChildrenCount(0));
        fragment.expandableListView.expandGroup(2);
        assertEquals("二手集市", fragment.adapter.getChild(2, 0).getTitle());
        assertFalse(fragment.swipeRefresh.isRefreshing());
        // The spinner is already off once loading ends; onRefresh collapses groups that were
        // expanded.
        fragment.onRefresh();
        assertFalse(fragment.expandableListView.isGroupExpanded(2));
    }

    @Test
    public void gridShowsRowKindsAndLinkChannelOpensWebPage() {
        GridChannelFragment fragment = host(GridChannelFragment.newInstance());
        Set<Class<?>> kinds = new HashSet<>();
        // Collects the runtime class of every grid item, to check that all five row kinds appear
        // and no others.
        for (Object item : fragment.items) {
            kinds.add(item.getClass());
        }
        assertEquals(new HashSet<Class<?>>(Arrays.asList(ChannelTitle.class, OfficialChannelClassEntity.class,
                Channel.class, LoginItem.class, CustomChannel.class)), kinds);
        // Item 4 is a Channel with k_status 4096. Tapping its row opens MoreInfoWebViewActivity,
        // with the page address under "load_url" in the "data" bundle.
        Channel link = (Channel) fragment.items.get(4);
        assertEquals(4096, link.getK_status().intValue());
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.ry_channel);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent web = nextStarted();
        assertEquals(MoreInfoWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/community", web.getBundleExtra("data").getString("load_url"));
    }

    @Test
    public void channelTabPagesFollowTheHostTabs() {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // Stored so that nextStarted and tearDown act on MainActivity.
        controller = start;
        MainActivity activity = start.get();
        ChannelTopTabLayout tabs = (ChannelTopTabLayout) activity.findViewById(R.id.channel_top_tab_layout);
        // MainActivity's first fragment is the ChannelFragment. Its first child page is a
        // SectionFragment whose section_container holds a GridChannelFragment.
        ChannelFragment channel = (ChannelFragment) activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) channel.getView().findViewById(R.id.viewpager);
        SectionFragment section = (SectionFragment) channel.getChildFragmentManager().getFragments().get(0);
        assertTrue(section.getChildFragmentManager().findFragmentById(R.id.section_container) instanceof GridChannelFragment);
        // Clicking the second host tab moves the pager to page 1, whose ChannelListFragment has
        // loaded 15 rows.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ChannelListFragment list = (ChannelListFragment) channel.getChildFragmentManager().getFragments().get(1);
        assertEquals(15, list.adapter.getCount());
        // Hiding the ChannelFragment passes the hidden hint down to its list page.
        channel.setUserVisibleHint(false);
        assertFalse(list.getUserVisibleHint());
        // selectChannelPage moves the pager back to page 1 after it was set to 0.
        pager.setCurrentItem(0);
        channel.selectChannelPage();
        assertEquals(1, pager.getCurrentItem());
    }
}
