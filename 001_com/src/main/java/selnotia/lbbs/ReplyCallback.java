package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.ReplyPostResult;

/**
 * Answer of a reply to the post: shown in the list on success, the server's reason otherwise.
 * The posting dialog closes and canPost is set back either way.
 */
class ReplyCallback extends ApiSubscriber<ReplyPostResult> {
    final LbbsPostViewActivity activity;
    final String imgIds;
    final long toUid;

    ReplyCallback(LbbsPostViewActivity activity, String imgIds, long toUid) {
        this.activity = activity;
        this.imgIds = imgIds;
        this.toUid = toUid;
    }

    @Override
    public void onNext(ReplyPostResult result) {
        activity.postingDialog.hideLoading();
        // Reset before the ret check, so after a refused or failed reply the user can post again.
        activity.canPost = true;
        if (result.isRet()) {
            // imgIds and toUid come from the request and are passed on with the answer.
            activity.onReplySuccess(result, imgIds, toUid);
        } else {
            activity.showToast(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException ex) {
        activity.postingDialog.hideLoading();
        activity.canPost = true;
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
