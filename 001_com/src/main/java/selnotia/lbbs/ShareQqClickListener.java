package selnotia.lbbs;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;

/**
 * The header's QQ share button: shares the post there with its link.
 */
class ShareQqClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ShareQqClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the menu's QQ entry; QQ.NAME selects the platform.
        ShareItemClickListener.share(activity, QQ.NAME);
    }
}
