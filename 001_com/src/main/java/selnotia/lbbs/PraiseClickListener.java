package selnotia.lbbs;

import android.view.View;

/**
 * The reward block's praise button. For issue 12 (praise), which fills it in; until then a click
 * does nothing.
 */
class PraiseClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    PraiseClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
