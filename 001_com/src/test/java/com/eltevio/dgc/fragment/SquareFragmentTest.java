/*
 * Opens the Square tab of MainActivity and checks its pager pages against the server's posts. Each
 * page first shows the first ten post ids in its own order, load more appends the rest, and
 * refresh goes back to the first ten. It also checks that clicking a tab title moves the pager. A
 * row, clicked or long clicked, opens the post screen with that row's post.
 */
package com.eltevio.dgc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.adapter.TabFragmentAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.fragment.hot.SquarePostsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity activity;
    private ViewPager pager;

    /** The Square tab inside the app's start, so its pages are the tab's child fragments. */
    private void showSquare() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_square).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment 1 of the activity is the Square tab, and its ViewPager holds the pages.
        pager = (ViewPager) activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.viewpager);
    }

    private SquarePostsFragment page(int position) {
        // Calling this twice for one position must give the same page, or the load-more checks
        // would not see their own appends.
        return (SquarePostsFragment) ((TabFragmentAdapter) pager.getAdapter()).getItem(position);
    }

    private static List<String> postIds(SquarePostsFragment page) {
        // The list has extra header or footer views, so its adapter is a HeaderViewListAdapter.
        // Only the wrapped adapter's rows are read, so only posts are counted.
        ListAdapter rows = ((HeaderViewListAdapter) page.getListView().getAdapter()).getWrappedAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ids.add(((PostsSimpleInfo) rows.getItem(i)).getPost_id());
        }
        return ids;
    }

    @Test
    public void eachPageListsTheServersPostsInItsOrderAndTheNextPageAppends() {
        showSquare();
        List<List<String>> orders = Arrays.asList(
                // newest activity first
                Arrays.asList("30009", "30008", "30007", "30011", "30010", "30012", "30013", "30014", "30015", "30016",
                        "30017", "30018", "30019", "30020", "30021"),
                // hottest first
                Arrays.asList("30007", "30008", "30009", "30011", "30010", "30012", "30013", "30014", "30015", "30016",
                        "30017", "30018", "30019", "30020", "30021"),
                // with images, newest first
                Arrays.asList("30008", "30007", "30010", "30012", "30013", "30015", "30016", "30017", "30019", "30009",
                        "30021"));
        for (int i = 0; i < orders.size(); i++) {
            // The first load shows ten posts. The image page has eleven in all and the other two
            // have fifteen, so load more adds one or five.
            assertEquals(orders.get(i).subList(0, 10), postIds(page(i)));
            page(i).onLoadMore();
            assertEquals(orders.get(i), postIds(page(i)));
            // Refresh replaces the list with the first page rather than adding to it.
            page(i).onRefresh();
            assertEquals(orders.get(i).subList(0, 10), postIds(page(i)));
        }

        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sq_top_tab_layout)).getChildAt(0);
        // The tab strip's first child holds one title view per page, so clicking the third title
        // selects page 2.
        titles.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aRowOpensThePostScreenForItsPost() {
        showSquare();
        SquarePostsFragment hot = page(1);
        // Position 1 yields post 30008, the second in the hot order, so no header row sits before
        // the posts.
        View row = hot.getListView().getAdapter().getView(1, null, hot.getListView());
        assertEquals("陈志远", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.hot_item_comment_tv)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), intent.getComponent().getClassName());
        // The post screen is told the source page as hotInfo_page and gets the whole post summary,
        // serialized under hotInfo.
        assertEquals("hotInfo_page", intent.getStringExtra("page"));
        PostsSimpleInfo post = (PostsSimpleInfo) intent.getSerializableExtra("hotInfo");
        assertEquals("30008", post.getPost_id());
        assertEquals("摄影同好", post.getBbs_kind());

        // performLongClick returns true only when a long-click listener handled it. Here the long
        // click opens the same post.
        assertTrue(row.performLongClick());
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("30008", ((PostsSimpleInfo) intent.getSerializableExtra("hotInfo")).getPost_id());
    }
}
