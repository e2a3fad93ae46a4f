package selnotia.lbbs;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * The header's WeChat share button: shares the post there with its link.
 */
class WechatShareClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    WechatShareClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through ShareItemClickListener.share, named by the share library's WeChat platform
        // constant.
        ShareItemClickListener.share(activity, Wechat.NAME);
    }
}
