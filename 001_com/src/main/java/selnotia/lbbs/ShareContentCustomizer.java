package selnotia.lbbs;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * Per-platform changes to a share of the post. For issue 12 (sharing), which fills it in; until
 * then it changes nothing.
 */
class ShareContentCustomizer implements ShareContentCustomizeCallback {
    final LbbsPostViewActivity activity;

    ShareContentCustomizer(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams params) {
    }
}
