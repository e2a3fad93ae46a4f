package selnotia.lbbs;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The header's moments share button: shares the post there with its link.
 */
class ShareFriendClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ShareFriendClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the menu's moments entry, so the link and the options are the same.
        ShareItemClickListener.share(activity, WechatMoments.NAME);
    }
}
