/*
 * Opens CommunityPageActivity against the server rule and checks the community page. It covers the
 * fields filled from the server's answer, the title colour after scrolling, copying the link to
 * the clipboard, saving the QR code picture through a confirm dialog, and the share and link
 * clicks. Each test opens its own activity and drains the main looper first, so results delivered
 * there are in the views before any assertion.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.widget.LogisticsDetailPhoneView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import selnotia.xingchenjiaoliu.R;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CommunityPageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private CommunityPageActivity open() {
        CommunityPageActivity activity = Robolectric.buildActivity(CommunityPageActivity.class, new Intent()).setup().get();
        // Runs the tasks queued on the main looper, so answers posted to the main thread have been
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pageLoadsFromServerAndScrollTurnsTitleBlack() {
        CommunityPageActivity activity = open();
        assertEquals("星辰交流", activity.nameText.getText().toString());
        assertEquals("880016", activity.idText.getText().toString());
        assertEquals("16", activity.memberNumText.getText().toString());
        assertEquals("24", activity.channelNumText.getText().toString());
        assertEquals("share.example.com/app/selnotia_xingchenjiaoliu", activity.linkText.getText().toString());
        assertTrue(activity.briefContentText.getText().toString().startsWith("同城兴趣社区"));
        // The adapter holds 24 items, the same number as the channel count shown above.
        assertEquals(24, activity.adapter.getItemCount());
        // The loading dialog must not stay showing once the page has come.
        assertFalse(activity.loadingDialog.isShowing());

        // The scroll view argument is null; only the new vertical offset, 400, is given, and that
        // is enough to turn the title black.
        activity.onScrollChange(null, 0, 400, 0, 0);
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.community_page_title_tv)).getCurrentTextColor());
    }

    @Test
    public void copyLinkIsRefusedWhenEmptyAndDoneOtherwise() {
        CommunityPageActivity activity = open();
        TextView copy = (TextView) activity.findViewById(R.id.community_page_link_copy_tv);
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("share.example.com/app/selnotia_xingchenjiaoliu", clipboard.getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());

        // Text made only of spaces counts as empty, so the copy is refused and the clipboard keeps
        // the earlier link.
        activity.linkText.setText("  ");
        copy.performClick();
        assertEquals("复制内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals("share.example.com/app/selnotia_xingchenjiaoliu", clipboard.getText().toString());
    }

    @Test
    public void savedQrCodeFileExists() {
        CommunityPageActivity activity = open();
        activity.findViewById(R.id.community_page_code_save_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save asks for confirmation first. The dialog's first view is a
        // LogisticsDetailPhoneView, and clicking its phone text view starts the save.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup dialogRoot = (ViewGroup) content.getChildAt(0);
        ((LogisticsDetailPhoneView) dialogRoot.getChildAt(0)).getPhoneTV().performClick();

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Exactly one file, with some bytes in it, in the app's external pictures folder shows
        // that the picture was written.
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void shareGoesToLoginWhenLoggedOutAndLinksOpenTheWebPage() {
        CommunityPageActivity activity = open();
        activity.findViewById(R.id.community_page_share_tv).performClick();
        // No user is logged in here, so sharing goes to LoginActivity first.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.linkText.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreInfoWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://share.example.com/app/selnotia_xingchenjiaoliu", web.getBundleExtra("data").getString("load_url"));
    }
}
