package selnotia.lbbs;

import selnotia.widget.ActionMenuDialog;

/**
 * An entry of the more menu; shareItems holds the labels as shown. For issue 12 (the more menu),
 * which fills it in; until then a click does nothing.
 */
class MoreMenuItemClickListener implements ActionMenuDialog.OnMenuItemClickListener {
    final LbbsPostViewActivity activity;

    MoreMenuItemClickListener(LbbsPostViewActivity activity, String[] shareItems) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(String label) {
    }
}
