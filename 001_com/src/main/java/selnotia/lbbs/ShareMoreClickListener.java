package selnotia.lbbs;

import android.view.View;

/**
 * The header's "more" share button: shares the post with its link, the share SDK offering the
 * platforms.
 */
class ShareMoreClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ShareMoreClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null platform gives no fixed target, and the share's edit page is shown.
        ShareItemClickListener.share(activity, null);
    }
}
