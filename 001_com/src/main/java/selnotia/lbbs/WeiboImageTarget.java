/*
 * Uses a Glide image load as a trigger for the share sheet. The loaded drawable itself is ignored,
 * and only its arrival shows the OnekeyShare that was prepared beforehand.
 */
package selnotia.lbbs;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Shows the Weibo share once its image has loaded.
 */
class WeiboImageTarget extends SimpleTarget<GlideDrawable> {
    final LbbsPostViewActivity activity;
    final OnekeyShare share;

    WeiboImageTarget(LbbsPostViewActivity activity, OnekeyShare share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        // The share's content was set up before the load, so here it is only displayed, with the
        // activity as its context.
        share.show(activity);
    }
}
