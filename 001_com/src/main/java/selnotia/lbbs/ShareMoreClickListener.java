package selnotia.lbbs;

import android.view.View;

/**
 * The header's "more" share button. For issue 12 (sharing), which fills it in; until then a click
 * does nothing.
 */
class ShareMoreClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ShareMoreClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
