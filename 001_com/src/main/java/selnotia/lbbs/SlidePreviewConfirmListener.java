package selnotia.lbbs;

import android.content.DialogInterface;

import selnotia.xingchenjiaoliu.R;

/**
 * Confirms setting a post without an image as a slide: the slide request is sent anyway.
 */
class SlidePreviewConfirmListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    SlidePreviewConfirmListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading dialog is shown before the request goes out.
        activity.postingDialog.show(activity.getString(R.string.loading_now));
        // true asks for the slide flag on, and the callback gets the same value so it records what
        // was asked.
        activity.requestSlideFlag(true, new SlideFlagCallback(activity, true));
    }
}
