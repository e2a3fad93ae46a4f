package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * Confirms setting a paid post without an image as a slide. For issue 12 (the more menu), which
 * fills it in; until then a click does nothing.
 */
class SlidePayPreviewConfirmListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    SlidePayPreviewConfirmListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
