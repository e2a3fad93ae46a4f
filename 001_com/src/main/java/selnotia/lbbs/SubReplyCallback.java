package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.ReplyPostResult;

/**
 * Answer of a sub-reply: on success the text sent (pendingContent) is added under the reply it
 * answers, the server's reason is shown otherwise. The posting dialog closes and canPost is set
 * back either way.
 */
class SubReplyCallback extends ApiSubscriber<ReplyPostResult> {
    final LbbsPostViewActivity activity;
    final LbbsPostReplyInfo info;

    /**
     * uid is the writer's, the logged-in user, whom the shown sub-reply takes from the session.
     */
    SubReplyCallback(LbbsPostViewActivity activity, LbbsPostReplyInfo info, String uid) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onNext(ReplyPostResult result) {
        activity.postingDialog.hideLoading();
        // canPost is set back before the result is checked, so a refused answer still lets the
        // user post again.
        activity.canPost = true;
        if (!result.isRet()) {
            activity.showToast(result.getMsg());
            return;
        }
        // The input is cleared only when the server accepts, so refused text stays for another
        // try.
        activity.commentControlView.clearInput();
        // pendingContent is read when the answer arrives, so it must still hold the text that was
        // sent.
        info.subReplies.add(LbbsPostReplyInfo.byCurrentUser(activity.pendingContent, result.getCreate_time()));
        activity.replyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onError(ApiException ex) {
        activity.postingDialog.hideLoading();
        activity.canPost = true;
        activity.showToast(ex.getErrorMessage());
    }

    /**
     * Nothing is left to do here because onNext and onError already close the dialog.
     */
    @Override
    public void onCompleted() {
    }
}
