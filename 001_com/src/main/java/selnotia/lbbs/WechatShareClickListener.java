package selnotia.lbbs;

import android.view.View;

/**
 * The header's WeChat share button. For issue 12 (sharing), which fills it in; until then a click
 * does nothing.
 */
class WechatShareClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    WechatShareClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
