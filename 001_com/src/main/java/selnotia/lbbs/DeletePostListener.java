package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * The delete dialog's delete button: deletes the post on the server, then sets the result for the
 * screen that opened this one and closes. Each dialog gets its own listener, which is also the
 * request's subscriber.
 */
class DeletePostListener extends PostChangeCallback implements DialogInterface.OnClickListener {

    DeletePostListener(LbbsPostViewActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener is also the request's subscriber, so apply runs with the same activity.
        activity.requestHelper.deletePost(activity.postsDetails.getPost_id(), this);
    }

    @Override
    void apply() {
        // RESULT_OK tells the opening screen the post is gone, then this screen closes.
        activity.setResult(LbbsPostViewActivity.RESULT_OK);
        activity.finish();
    }
}
