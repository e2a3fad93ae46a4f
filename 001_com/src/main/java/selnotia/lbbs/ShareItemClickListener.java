package selnotia.lbbs;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import selnotia.widget.ActionMenuDialog;
import selnotia.xingchenjiaoliu.R;

/**
 * A share target in the menu dialog, by its index in setupShareItems: moments, WeChat, QQ zone,
 * QQ, Weibo, and "more" (no platform: the share SDK offers its own).
 */
class ShareItemClickListener implements ActionMenuDialog.OnShareItemClickListener {
    /**
     * The order must match the share items in setupShareItems. The last entry, null, is "more".
     */
    static final String[] PLATFORMS = {WechatMoments.NAME, Wechat.NAME, QZone.NAME, QQ.NAME, SinaWeibo.NAME, null};
    final LbbsPostViewActivity activity;

    ShareItemClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareItemClick(int index) {
        activity.shareDialog.dismiss();
        share(activity, PLATFORMS[index]);
    }

    /**
     * Shares the post with its link to the platform; without one, the share's edit page is shown.
     */
    static void share(LbbsPostViewActivity activity, String platform) {
        // A null platform also turns on the edit page. The link is oc_post_share_url filled in
        // with the post id.
        activity.shareToPlatform(platform, platform == null, false,
                activity.getString(R.string.oc_post_share_url, activity.postsDetails.getPost_id()));
    }
}
