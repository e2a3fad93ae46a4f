package selnotia.lbbs;

import android.view.View;

/**
 * The title bar's back button: closes the share dialog, then the comment box, then the screen.
 */
class LeftBtnClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    LeftBtnClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed, so this button and the back key close things in the same
        // order.
        activity.onBackPressed();
    }
}
