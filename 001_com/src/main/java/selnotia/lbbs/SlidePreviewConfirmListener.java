package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * Confirms setting a post without an image as a slide. For issue 12 (the more menu), which fills it
 * in; until then a click does nothing.
 */
class SlidePreviewConfirmListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    SlidePreviewConfirmListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
