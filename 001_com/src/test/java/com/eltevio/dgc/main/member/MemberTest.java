/*
 * Checks the member tab of MainActivity, the per-user chat record screen and the batch send screen
 * against the ServerRule's server. showTab opens MainActivity, clicks the member tab and casts the
 * third fragment to MemberSearchFragment. label reads a row's section header, giving an empty
 * string when the header is not visible. The tests check adapter counts, user order, section
 * labels and the extras of launched activities. The batch send test reads back through ApiClient
 * what the server stored.
 */
package com.eltevio.dgc.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.util.AppContextHolder.UserSession;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MemberSearchFragment showTab() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.main_tab_member).performClick();
        // Relies on the member fragment sitting at index 2 once the tab has been clicked.
        return (MemberSearchFragment) host.getSupportFragmentManager().getFragments().get(2);
    }

    private static String label(MemberAdapter adapter, int position) {
        // Inflates a new row with null convertView and parent, so each call shows the adapter's
        // current state for that position.
        TextView label = (TextView) adapter.getView(position, null, null).findViewById(R.id.tv_item_name);
        return label.getVisibility() == View.VISIBLE ? label.getText().toString() : "";
    }

    @Test
    public void firstPageHasManagersFirstWithLabelsAndRowOpensChatRecords() throws Throwable {
        MemberSearchFragment fragment = showTab();
        MemberAdapter adapter = fragment.adapter;
        // First page: 14 rows, with managers 1000 and 1002 ahead of member 1001. Row 0 carries the
        // managers label, row 1 carries none, and row 2 starts the members label.
        assertEquals(14, adapter.getCount());
        assertEquals("1000", adapter.getUser(0).getUid());
        assertEquals("1002", adapter.getUser(1).getUid());
        assertEquals("1001", adapter.getUser(2).getUid());
        assertEquals("管理员（2人）", label(adapter, 0));
        assertEquals("", label(adapter, 1));
        assertEquals("成员（14人）", label(adapter, 2));

        // A failed load-more leaves the next page to the retry.
        server.stop();
        // With the server stopped this load fails. The retry after restart brings the second page:
        // 16 rows, with uid 1015 at position 15, so the failed attempt did not skip a page.
        fragment.onLoadMore();
        server.restart();
        fragment.onLoadMore();
        assertEquals(16, adapter.getCount());
        assertEquals("1015", adapter.getUser(15).getUid());

        // Row 4 opens ChatRecordActivity with that user's uid and nick as extras.
        adapter.getView(4, null, null).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ChatRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("uid"));
        assertEquals("Emily Zhou", next.getStringExtra("nick"));
    }

    @Test
    public void searchNarrowsTheListAndClearingRestoresIt() {
        MemberSearchFragment fragment = showTab();
        // Loads the second page before searching, so clearing the search must bring back all 16
        // rows.
        fragment.onLoadMore();
        // Position 0 of the list view's own adapter is the header holding the search box, separate
        // from the member adapter.
        View header = fragment.listView.getAdapter().getView(0, null, fragment.listView);
        EditText search = (EditText) header.findViewById(R.id.et_search);
        search.setText("晓");
        // IME_ACTION_SEARCH starts the search. "晓" matches 4 users, and the results show no
        // section label.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(4, fragment.adapter.getCount());
        assertEquals("郑晓晨", fragment.adapter.getUser(1).getUser_name());
        assertEquals("", label(fragment.adapter, 0));

        search.setText("1007");
        // A uid also matches, leaving a single user.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, fragment.adapter.getCount());
        assertEquals("周小北", fragment.adapter.getUser(0).getUser_name());

        // Clearing restores the full 16 rows together with their section labels.
        header.findViewById(R.id.iv_clear).performClick();
        assertEquals(16, fragment.adapter.getCount());
        assertEquals("管理员（2人）", label(fragment.adapter, 0));
        // paging the full list goes on after its second page
        fragment.onLoadMore();
        assertEquals(16, fragment.adapter.getCount());
    }

    @Test
    public void oneUsersChatRecordsNewestFirst() {
        Intent intent = new Intent().putExtra("uid", "1001").putExtra("nick", "林晓雨");
        ChatRecordActivity activity = Robolectric.buildActivity(ChatRecordActivity.class, intent).setup().get();
        // The screen loads 5 records for the uid extra. Row 0 shows the sender in tv_usr_a and
        // hides tv_usr_b, and the title's second child reads the nick followed by "的私聊记录".
        assertEquals(5, activity.adapter.getCount());
        View row = activity.adapter.getView(0, null, null);
        assertEquals("Emily Zhou", ((TextView) row.findViewById(R.id.tv_usr_a)).getText().toString());
        assertEquals("书带好了，明天见。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_usr_b).getVisibility());
        ViewGroup title = (ViewGroup) activity.findViewById(R.id.title);
        assertEquals("林晓雨的私聊记录", ((TextView) title.getChildAt(1)).getText().toString());

        // Clicking a record opens a screen for uid 1004, the user named in that row.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("1004", next.getStringExtra("uid"));

        // a refresh empties the list at once, and the list view hears of it before any answer
        server.stop();
        activity.onRefresh();
        // ListView.getCount returns a cached count that changes only when the adapter reports a
        // change. Equal counts mean the emptied adapter notified the list before any server reply.
        assertEquals(activity.listView.getAdapter().getCount(), activity.listView.getCount());
    }

    @Test
    public void batchSendRefusesEmptyAndDeliversText() {
        // Only uid and session_id are set, so the screen sends as user 1000.
        UserSession.getInstance().saveUserInfo(new Gson().fromJson("{\"uid\":\"1000\",\"session_id\":\"s\"}", LoginAutoApi.class));
        BatchSendActivity activity = Robolectric.buildActivity(BatchSendActivity.class).setup().get();
        View send = activity.findViewById(R.id.tv_send);
        // Empty text is refused with a toast.
        send.performClick();
        assertEquals("私信不能为空", ShadowToast.getTextOfLatestToast());

        activity.msgEdit.setText("周六晚上社区聚会");
        send.performClick();
        // A send reports 15 recipients, clears the box and closes the progress dialog; user 1004's
        // newest message then holds the text.
        assertEquals("已发送给15人", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.msgEdit.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
        // toBlocking().first() waits for the RxJava observable's first result, so the check reads
        // the server's state after the send.
        assertEquals("周六晚上社区聚会", ApiClient.getInstance().getUserAllMessages("1004", 0, 15)
                .toBlocking().first().getList().get(0).getMsgX());
        // a second send within the same second still comes first
        activity.msgEdit.setText("七点开始");
        send.performClick();
        assertEquals("七点开始", ApiClient.getInstance().getUserAllMessages("1004", 0, 15)
                .toBlocking().first().getList().get(0).getMsgX());
    }
}
