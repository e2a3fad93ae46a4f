package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.fragment.PushPostDialogFragment;
import com.eltevio.dgc.util.ShareTextUtil;

/**
 * Answer of the push count for the more menu's push entry: opens the push dialog with this
 * month's pushes and the quota, the post's subject and its text.
 */
class PushCountCallback extends ApiSubscriber<PushCountApi> {
    final LbbsPostViewActivity activity;

    PushCountCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PushCountApi result) {
        // On a refusal or an error no dialog opens; only the reason is shown.
        if (!result.isRet()) {
            activity.showToast(result.getMsg());
            return;
        }
        // Arguments in order: post id, this month's pushes, quota, subject, and the content as
        // plain text. "push_post" is the dialog's fragment tag.
        PushPostDialogFragment.newInstance(activity.postsDetails.getPost_id(), result.getMonth_count(),
                result.getPush_count(), activity.postsDetails.getSubject(),
                ShareTextUtil.toPlainText(activity.orEmpty(activity.postsDetails.getContent())))
                .show(activity.getSupportFragmentManager(), "push_post");
    }

    @Override
    protected void onError(ApiException ex) {
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
