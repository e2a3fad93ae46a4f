package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * The template dialog's "open" button: makes the post its channel's template on the server.
 */
class TemplateConfirmListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    TemplateConfirmListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id is that of the post this screen has loaded, and the answer goes to
        // PostActionCallback.
        activity.requestHelper.setTemplate(activity.postsDetails.getPost_id(), new PostActionCallback(activity));
    }
}
