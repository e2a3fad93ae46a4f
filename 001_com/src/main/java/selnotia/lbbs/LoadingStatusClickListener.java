package selnotia.lbbs;

import android.view.View;

/**
 * The list's footer: loads the next page of replies.
 */
class LoadingStatusClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    LoadingStatusClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the same call that PostDetailsCallback makes once the post is shown.
        activity.loadMoreReplies();
    }
}
