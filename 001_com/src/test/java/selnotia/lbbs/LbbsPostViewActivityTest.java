/*
 * Exercises LbbsPostViewActivity against the ServerRule's server. It covers loading a post by id,
 * paging and reversing its replies, posting replies and sub-replies, collecting, the login and
 * closed-comment gates, and starting without a post id or from an app link. open builds the
 * activity from an intent with an optional "post_id" extra, and login stores a session that
 * includes a user name. send types into the comment box and taps send, and serverReply reads a
 * reply back through ApiClient to confirm what the server stored.
 */
package selnotia.lbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.PostRepliesApi;
import com.eltevio.dgc.util.AppContextHolder.UserSession;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LbbsPostViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static LbbsPostViewActivity open(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LbbsPostViewActivity.class);
        // A null postId leaves the extra out, which the last test relies on.
        if (postId != null) {
            intent.putExtra("post_id", postId);
        }
        return Robolectric.buildActivity(LbbsPostViewActivity.class, intent).setup().get();
    }

    private static void login(String uid, String name) {
        UserSession.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"uid\":\"" + uid + "\",\"session_id\":\"s" + uid + "\",\"user_name\":\"" + name + "\"}", LoginAutoApi.class));
    }

    /** Types into the comment box and sends; Robolectric reports the focused view only when told. */
    private static void send(LbbsPostViewActivity activity, String text) {
        EditText input = (EditText) activity.findViewById(R.id.comment_input);
        shadowOf(activity).setCurrentFocus(input);
        input.setText(text);
        activity.findViewById(R.id.comment_send).performClick();
    }

    private static PostRepliesApi.ReplyBean serverReply(String postId, int index) {
        // Blocks on the first result and takes the reply at index from the first 50, starting at
        // offset 0.
        return ApiClient.getInstance().getPostReplies(postId, 0, 50, false).toBlocking().first().getList().get(index);
    }

    @Test
    public void opensFromItsIdPagesRepliesAndReversesTheirOrder() {
        LbbsPostViewActivity activity = open("30007");

        // Post 30007 loads its subject, channel name, 14 messages and one image, and the loading
        // dialog is closed once it has loaded.
        assertEquals("周末西湖夜跑约起来", activity.subjectView.getText().toString());
        assertEquals("晨跑约伴", activity.channelNameView.getText().toString());
        assertEquals("14", ((TextView) activity.findViewById(R.id.tv_message_count)).getText().toString());
        assertEquals(1, activity.imageList.size());
        assertFalse(activity.loadingDialog.isShowing());
        // The first page holds 10 replies. The list view's adapter is only required to have at
        // least 10 rows, since it can hold more than replyList.
        assertEquals(10, activity.replyList.size());
        assertTrue(activity.listView.getAdapter().getCount() >= 10);
        // Row 1 shows a reply by Emily Zhou with one nested sub-reply view.
        View row = activity.replyAdapter.getView(1, null, activity.listView);
        assertEquals("Emily Zhou", ((TextView) row.findViewById(R.id.reply_name)).getText().toString());
        assertEquals("六公里有点远，我跑一半可以吗", ((TextView) row.findViewById(R.id.reply_content)).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) row.findViewById(R.id.reply_subs)).getChildCount());

        // Tapping the status row loads the remaining replies: 13 in all, with pageIndex -2 and no
        // load still running.
        activity.loadingStatusLayout.performClick();
        assertEquals(13, activity.replyList.size());
        assertEquals(-2, activity.pageIndex);
        assertFalse(activity.isLoadingMore);

        // The order toggle reloads in reverse, giving a first page of 10 that begins with
        // "集合时间能改到七点半吗".
        activity.findViewById(R.id.iv_sequence).performClick();
        assertEquals(10, activity.replyList.size());
        assertEquals("集合时间能改到七点半吗", activity.replyList.get(0).content);

        // A reply tops the newest-first list; the next page starts after it and repeats nothing.
        login("1004", "Emily Zhou");
        activity.findViewById(R.id.posted_rl).performClick();
        send(activity, "七点半可以");
        // 14 = 10 reversed replies + the new one on top + the 3 that were left.
        activity.loadingStatusLayout.performClick();
        assertEquals(14, activity.replyList.size());

        // another post opened on this screen keeps none of this one's images, even when it is gone
        activity.onNewIntent(new Intent().putExtra("post_id", "39999"));
        assertEquals(0, activity.imageList.size());
    }

    @Test
    public void aReplyAndASubReplyReachTheServerAndAppear() {
        login("1004", "Emily Zhou");
        LbbsPostViewActivity activity = open("30009");
        // Post 30009 has one reply; the sent reply is appended at index 1.
        assertEquals(1, activity.replyList.size());

        activity.findViewById(R.id.posted_rl).performClick();
        assertEquals(View.VISIBLE, activity.commentControlView.getVisibility());
        send(activity, "我会遵守 <公约>");
        assertEquals(2, activity.replyList.size());
        // The angle brackets are escaped as &lt; and &gt; both in the local list and on the
        // server, and the uid stored is the sender's.
        assertEquals("我会遵守 &lt;公约&gt;", activity.replyList.get(1).content);
        assertEquals("我会遵守 &lt;公约&gt;", serverReply("30009", 1).getContent());
        assertEquals("1004", serverReply("30009", 1).getUid());
        // canPost is true again and the posting dialog is closed once the reply completes.
        assertTrue(activity.canPost);
        assertFalse(activity.postingDialog.isShowing());

        // Tapping a reply row switches the box to reply level 2, so the next send becomes a
        // sub-reply of reply 0.
        activity.replyAdapter.getView(0, null, activity.listView).performClick();
        assertEquals(2, activity.commentControlView.getReplyLevel());
        send(activity, "同意");
        assertEquals("同意", activity.replyList.get(0).subReplies.get(0).content);
        assertEquals("同意", serverReply("30009", 0).getSub_replies().get(0).getContent());
        assertTrue(activity.canPost);
    }

    @Test
    public void collectAndUncollectRoundTrip() {
        login("1001", "林晓雨");
        LbbsPostViewActivity activity = open("30008");
        TextView collectText = (TextView) activity.findViewById(R.id.iv_collect_date);
        // User 1001 has already collected post 30008. Each tap on iv_collect toggles it, updating
        // collectMap, the label and the server's isCollect as read for 1001.
        assertEquals("已收藏", collectText.getText().toString());

        activity.findViewById(R.id.iv_collect).performClick();
        assertFalse(activity.collectMap.get("30008"));
        assertEquals("收藏", collectText.getText().toString());
        assertFalse(ApiClient.getInstance().getPostDetail("", "30008", "1001").toBlocking().first().isCollect());

        activity.findViewById(R.id.iv_collect).performClick();
        assertTrue(activity.collectMap.get("30008"));
        assertTrue(ApiClient.getInstance().getPostDetail("", "30008", "1001").toBlocking().first().isCollect());
    }

    @Test
    public void loginAndClosedCommentsGateReplyingAndCollecting() {
        LbbsPostViewActivity activity = open("30007");
        // While logged out, both replying and collecting open LoginActivity, and the comment box
        // stays hidden.
        activity.findViewById(R.id.posted_rl).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, activity.commentControlView.getVisibility());

        login("1001", "林晓雨");
        // Post 30010 has comments closed, so even a logged-in user gets the toast and no comment
        // box.
        activity = open("30010");
        activity.findViewById(R.id.posted_rl).performClick();
        assertEquals("该帖子已关闭评论", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.commentControlView.getVisibility());
    }

    @Test
    public void withoutAPostIdTheScreenClosesAndAnAppLinkGoesToMain() {
        // Without a post id the screen shows the toast and finishes.
        LbbsPostViewActivity activity = open(null);
        assertTrue(activity.isFinishing());
        assertEquals("帖子不存在或已被删除", ShadowToast.getTextOfLatestToast());

        // The post id comes from the link's path. The screen finishes and starts MainActivity with
        // that id and a true START_POSTS_DETAILS_ACTIVITY extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xingchenjiaoliu://post/30011"));
        activity = Robolectric.buildActivity(LbbsPostViewActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("30011", main.getStringExtra("post_id"));
        assertTrue(main.getBooleanExtra("START_POSTS_DETAILS_ACTIVITY", false));
    }
}
