package selnotia.lbbs;

import android.view.View;

/**
 * The header's moments share button. For issue 12 (sharing), which fills it in; until then a click
 * does nothing.
 */
class ShareFriendClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ShareFriendClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
