package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * The delete dialog's delete button. For issue 12 (the more menu), which fills it in; until then a
 * click does nothing.
 */
class DeletePostListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    DeletePostListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
