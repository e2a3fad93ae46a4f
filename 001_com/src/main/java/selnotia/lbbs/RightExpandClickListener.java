package selnotia.lbbs;

import android.view.View;

/**
 * The title bar's right area: opens the more menu.
 */
class RightExpandClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    RightExpandClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the menu whose entries MoreMenuItemClickListener handles by their index.
        activity.showMoreMenu();
    }
}
