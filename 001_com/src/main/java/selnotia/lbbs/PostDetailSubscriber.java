package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * Answer of requestPostDetail after a move: the post's channel becomes the new one (kind, its
 * name). The loading dialog closes either way. Its only caller, the move, asks for no reloaded
 * body (reloadBody) nor read count (isRead).
 */
class PostDetailSubscriber extends ApiSubscriber<PostsDetailsApi> {
    final LbbsPostViewActivity activity;
    final String kind;

    PostDetailSubscriber(LbbsPostViewActivity activity, String kind, boolean reloadBody, boolean isRead) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNext(PostsDetailsApi result) {
        // Closed before the ret check, so a refusal also ends the wait.
        activity.loadingDialog.hideLoading();
        if (!result.isRet()) {
            activity.showToast(result.getMsg());
            return;
        }
        // Only the channel changes: its id comes from the server and its name from the chosen menu
        // entry. The rest of postsDetails stays as it was.
        activity.postsDetails.setKind_id(result.getKind_id());
        activity.postsDetails.setKind(kind);
        activity.channelNameView.setText(kind);
    }

    @Override
    protected void onError(ApiException ex) {
        activity.loadingDialog.hideLoading();
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
