/*
 * Drives the post screen under Robolectric against the local API server that ServerRule starts for
 * each test, covering the more menu, flag toggles, deletion, the push quota, sharing, praise and
 * ordering. Each test logs a user in through UserSession and builds the activity with a post_id
 * extra. menu() then opens the more dialog and collects its labels, so entries can be compared or
 * clicked by text. Outcomes are checked on screen and again by reading the post back from the
 * server. ServerRule makes the io and main schedulers immediate, so requests answer within a
 * click, but dialogs and fragment transactions still need the main looper idled.
 */
package selnotia.lbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.channel.date.PayDateSuccessActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.fragment.PushPostDialogFragment;
import com.eltevio.dgc.util.AppContextHolder.UserSession;
import com.eltevio.pay.PaySdk;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PostManageTest {
    /**
     * Each label is followed by a space, so an expected menu is built by appending entries and
     * splitting on spaces; the share targets come first in every menu.
     */
    private static final String SHARES = "朋友圈 微信好友 QQ空间 QQ好友 微博 更多 ";

    /**
     * The server is restarted with seed data for each test, so a post's flags, push count and
     * praise start over in every test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in as uid with the user type the menu reads (0 manager, 1 plain) and opens the post. */
    private static LbbsPostViewActivity open(String uid, int userType, String postId) {
        // The session goes through Gson into LoginAutoApi, so the keys must match its serialized
        // names; session_id is "s" plus the uid, e.g. "s1000".
        UserSession.getInstance().saveUserInfo(new Gson().fromJson("{\"uid\":\"" + uid + "\",\"session_id\":\"s" + uid
                + "\",\"user_type\":" + userType + ",\"admin_uid\":\"1000\"}", LoginAutoApi.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LbbsPostViewActivity.class).putExtra("post_id", postId);
        // setup() takes the activity to resumed and visible; with immediate schedulers any request
        // it starts has already answered.
        return Robolectric.buildActivity(LbbsPostViewActivity.class, intent).setup().get();
    }

    /** Opens the more menu: its share targets and entries by label, in order. */
    private static Map<String, View> menu(LbbsPostViewActivity activity) {
        activity.titleLayout.getRightExpandLL().performClick();
        // A LinkedHashMap keeps the depth-first layout order the assertions compare, and a
        // repeated label keeps its first position but maps to the last view found.
        return entries(activity.shareDialog.getWindow().getDecorView(), new LinkedHashMap<String, View>());
    }

    /**
     * Walks the view tree depth first; any TextView, including a Button, counts as an entry under
     * its text.
     */
    private static Map<String, View> entries(View view, Map<String, View> out) {
        if (view instanceof TextView) {
            out.put(((TextView) view).getText().toString(), view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                entries(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static PostsDetailsApi serverPost(String postId) {
        // Blocks until the first answer, so a test checks what the server stored rather than what
        // the screen shows.
        return ApiClient.getInstance().getPostDetail("", postId, "1000").toBlocking().first();
    }

    @Test
    public void theMenuShowsAManagerAndAPlainUserTheirEntries() {
        // A plain user (type 1) sees the shares and four entries; the manager also sees the
        // moderation entries between the shares and template settings.
        assertEquals(Arrays.asList((SHARES + "模板设置 回复帖子 举报 意见反馈").split(" ")),
                new ArrayList<String>(menu(open("1004", 1, "30007")).keySet()));
        assertEquals(Arrays.asList((SHARES + "置顶到热门 推送 置顶到适用论坛 设为精华 设为热点 设为幻灯片 关闭评论 移动帖子 "
                        + "模板设置 编辑帖子 删除帖子 回复帖子 举报 意见反馈").split(" ")),
                new ArrayList<String>(menu(open("1000", 0, "30007")).keySet()));
    }

    @Test
    public void flagTogglesRoundTripThroughTheServerAndTheSubjectsLabel() {
        LbbsPostViewActivity activity = open("1000", 0, "30007");
        // Each menu() call clicks the title button again, so the labels reflect the flags as they
        // stand; each set flag adds its tag in front of the subject, the latest first.
        menu(activity).get("设为精华").performClick();
        assertEquals("[精华]周末西湖夜跑约起来", activity.subjectView.getText().toString());
        menu(activity).get("置顶到适用论坛").performClick();
        assertEquals("[置顶][精华]周末西湖夜跑约起来", activity.subjectView.getText().toString());
        // Confirms that both toggles reached the server and not just the label.
        assertEquals(3, serverPost("30007").getFlag());
        assertTrue(menu(activity).containsKey("取消精华"));
    }

    @Test
    public void deletingClosesTheScreenAndTheServerForgetsThePost() {
        LbbsPostViewActivity activity = open("1000", 0, "30008");
        menu(activity).get("删除帖子").performClick();
        // Confirms the deletion dialog; idling then runs whatever the confirmation posted to the
        // main looper before finishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(serverPost("30008").isRet());
    }

    /**
     * Each call shows a new dialog under the same tag; idling commits its transaction so
     * findFragmentByTag can see it.
     */
    private static PushPostDialogFragment pushDialog(LbbsPostViewActivity activity) {
        menu(activity).get("推送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest of the dialogs with this tag.
        return (PushPostDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("push_post");
    }

    /** Pushes with the title given (null: the post's subject as filled in); tells the toast. */
    private static String push(PushPostDialogFragment dialog, String title) {
        if (title != null) {
            ((TextView) dialog.getView().findViewById(R.id.push_title_et)).setText(title);
        }
        dialog.getView().findViewById(R.id.push_rl).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pushIsRefusedEmptyAndAtTheQuotaAndSentOtherwise() {
        LbbsPostViewActivity activity = open("1000", 0, "30007");
        PushPostDialogFragment first = pushDialog(activity);
        // Both dialogs open before any push, so the second still shows the count read before the
        // first push and its refusal comes from the server, while the third, opened afterwards,
        // reads 0.
        PushPostDialogFragment second = pushDialog(activity);
        assertEquals("请输入推送标题", push(first, ""));
        assertEquals("推送成功", push(first, "夜跑"));
        shadowOf(Looper.getMainLooper()).idle();
        // A successful push dismisses its dialog; idling lets the removal complete.
        assertFalse(first.isAdded());
        assertEquals("本月推送已达上限", push(second, null));
        assertTrue(second.getDialog().isShowing());

        PushPostDialogFragment third = pushDialog(activity);
        assertEquals("0", ((TextView) third.getView().findViewById(R.id.residual_push_num_tv)).getText().toString());
        assertEquals("本月推送次数已用完", push(third, null));
    }

    @Test
    public void aShareReachesTheStandInWithThePostsTextAndLinkAndAPraiseIsCounted() {
        LbbsPostViewActivity activity = open("1001", 1, "30007");
        // The header's WeChat button shares straight to a platform, so OnekeyShare.show keeps it
        // as the last shown and completes its callback, which gives the success toast.
        activity.headerView.findViewById(R.id.posts_details_wechat_ll).performClick();
        OnekeyShare share = OnekeyShare.getLastShown();
        assertEquals("Wechat", share.getPlatform());
        assertEquals("xingchenjiaoliu://post/30007", share.getUrl());
        assertTrue(share.getText().startsWith("这周六晚上七点在断桥集合"));
        assertTrue(share.getText().endsWith(" xingchenjiaoliu://post/30007"));
        // The shared text is the post body with image markers dropped and the link appended after
        // a space.
        assertFalse(share.getText().contains("[img:"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        TextView praise = (TextView) activity.rewardLayout.getPraiseView();
        assertEquals("赞 1", praise.getText().toString());
        // The seed post starts with one praise; a second praise by the same user is refused with a
        // toast.
        praise.performClick();
        assertEquals("赞 2", praise.getText().toString());
        praise.performClick();
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderStaysUnpaidUntilTheTestPaysIt() {
        LbbsPostViewActivity goods = open("1001", 1, "30014");
        goods.findViewById(R.id.tv_start_date).performClick();
        entries(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new LinkedHashMap<String, View>())
                .get("立即购买").performClick();
        assertEquals("订单已生成，尚未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(4, serverPost("30014").getPost_num());

        LbbsPostViewActivity service = open("1001", 1, "30013");
        service.findViewById(R.id.tv_start_date).performClick();
        assertEquals("订单已生成，尚未支付", ShadowToast.getTextOfLatestToast());
        // PaySdk.pay answers unpaid and keeps the order; only markPaid calls the kept listener,
        // which starts the success screen with the server's order number.
        assertNull(shadowOf(service).getNextStartedActivity());
        PaySdk.markPaid();
        Intent paid = shadowOf(service).getNextStartedActivity();
        assertEquals(PayDateSuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertTrue(paid.getStringExtra("order_sn").startsWith("DS"));
    }
}
