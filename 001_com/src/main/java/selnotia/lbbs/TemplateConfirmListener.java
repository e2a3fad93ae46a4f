package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * The template dialog's "open" button. For issue 12 (the more menu), which fills it in; until then
 * a click does nothing.
 */
class TemplateConfirmListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    TemplateConfirmListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
