package selnotia.lbbs;

import selnotia.widget.ActionMenuDialog;

/**
 * A share target in the menu dialog. For issue 12 (sharing), which fills it in; until then a click
 * does nothing.
 */
class ShareItemClickListener implements ActionMenuDialog.OnShareItemClickListener {
    final LbbsPostViewActivity activity;

    ShareItemClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareItemClick(int index) {
    }
}
