package selnotia.lbbs;

import android.view.View;

/**
 * The "write a comment" bar: opens the comment box for the post.
 */
class PostedClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    PostedClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same action as menu entry 2 and as a click on the no-replies row.
        activity.openCommentBox();
    }
}
