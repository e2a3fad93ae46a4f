package com.eltevio.dgc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.fragment.SquareFragment;
import com.eltevio.dgc.main.channel.ChannelFragment;
import com.eltevio.dgc.main.member.MemberSearchFragment;
import com.eltevio.xiaonei.fragment.MeFragment;

import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.xingchenjiaoliu.R;

/**
 * The start: hosts the four tabs (channels, square, members, me) with a tab bar at the bottom,
 * and opens a post that a deep link asked for.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Whether the logged-in user is blacklisted; set from the user info the Me tab loads.
     */
    public boolean inBlacklist;

    /**
     * tabIds and tabs share indices: clicking tabIds[i] shows tabs[i].
     */
    private final int[] tabIds = {R.id.main_tab_channel, R.id.main_tab_square, R.id.main_tab_member, R.id.main_tab_me};
    private final Fragment[] tabs = new Fragment[tabIds.length];
    private View topTabLayout;
    /**
     * Whether this create is a recreate: the fragment manager has restored the tabs, and the
     * requested post was opened on the first create.
     */
    private boolean recreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, because the base onCreate runs initViews and
        // initData, and both read it.
        recreated = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The channel tab looks up its tab strip in this layout, so it is set before any tab.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        topTabLayout = findViewById(R.id.main_top_tab_layout);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // On a recreate the tabs are taken back rather than added again. Adding them again would
        // put a second set of four into main_content.
        if (recreated) {
            // The restored tabs stand first in the manager, in the order they were added.
            getSupportFragmentManager().getFragments().subList(0, tabs.length).toArray(tabs);
        } else {
            tabs[0] = ChannelFragment.newInstance();
            tabs[1] = SquareFragment.newInstance();
            tabs[2] = MemberSearchFragment.newInstance();
            tabs[3] = MeFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment tab : tabs) {
                // Every tab starts hidden; selectTab below shows the one it picks.
                transaction.add(R.id.main_content, tab).hide(tab);
            }
            // commitNow, so the tabs are attached when selectTab runs right after.
            transaction.commitNow();
        }
        // The channel tab is selected at start, including after a recreate.
        selectTab(0);
    }

    @Override
    protected void initData() {
        // On a recreate, opening the post again from the same intent would show it twice.
        if (!recreated) {
            openRequestedPost(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching this running screen opens its post, and the tabs stay as they are.
        openRequestedPost(intent);
    }

    /**
     * The post screen redirects a deep link here; the post opens by its id alone, so it does not
     * redirect again.
     */
    private void openRequestedPost(Intent intent) {
        // Without the flag nothing opens. A missing post_id is passed on as null.
        if (intent.getBooleanExtra("START_POSTS_DETAILS_ACTIVITY", false)) {
            Intent post = new Intent(this, LbbsPostViewActivity.class);
            post.putExtra("post_id", intent.getStringExtra("post_id"));
            startActivity(post);
        }
    }

    /**
     * index runs from 0 to 3. Any other value hides every tab, greys every label and hides the top
     * tab strip.
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            // Sets the hint as well as show/hide, because hiding a fragment does not change its
            // user-visible hint.
            tabs[i].setUserVisibleHint(i == index);
            ((TextView) findViewById(tabIds[i])).setTextColor(i == index ? MainApplication.themeColor : 0xFF666666);
        }
        transaction.commitNow();
        // The top tab strip is shown only for the channel tab.
        topTabLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Tab ids are distinct, so at most one matches.
        for (int i = 0; i < tabIds.length; i++) {
            if (v.getId() == tabIds[i]) {
                selectTab(i);
            }
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name, giving 0 when the platform has
        // none.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }
}
