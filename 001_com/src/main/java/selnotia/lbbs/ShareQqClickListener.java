package selnotia.lbbs;

import android.view.View;

/**
 * The header's QQ share button. For issue 12 (sharing), which fills it in; until then a click does
 * nothing.
 */
class ShareQqClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ShareQqClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
