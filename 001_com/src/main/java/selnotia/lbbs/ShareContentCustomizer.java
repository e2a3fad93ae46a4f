package selnotia.lbbs;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * Per-platform changes to a share of the post. It changes nothing: shareToPlatform already
 * leaves the link out of a Weibo share, the one platform it treats apart.
 */
class ShareContentCustomizer implements ShareContentCustomizeCallback {
    final LbbsPostViewActivity activity;

    ShareContentCustomizer(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Params pass through unchanged for every platform, Weibo included.
     */
    @Override
    public void onShare(Platform platform, Platform.ShareParams params) {
    }
}
