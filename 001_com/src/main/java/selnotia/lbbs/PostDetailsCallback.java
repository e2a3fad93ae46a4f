package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * Answer of the details request: the post becomes the screen's postsDetails, is shown, and its
 * replies start loading. The loading dialog closes and isLoading is reset either way.
 */
class PostDetailsCallback extends ApiSubscriber<PostsDetailsApi> {
    final LbbsPostViewActivity activity;

    PostDetailsCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PostsDetailsApi result) {
        // The flag and the dialog are reset before the ret check, so a failed load never leaves
        // isLoading set.
        activity.isLoading = false;
        activity.loadingDialog.hideLoading();
        if (!result.isRet()) {
            activity.showError(result.getMsg());
            return;
        }
        // Assigned before applyPostDetails and the reply load, so later callbacks see the new
        // post.
        activity.postsDetails = result;
        activity.applyPostDetails(result);
        activity.loadMoreReplies();
    }

    @Override
    protected void onError(ApiException ex) {
        activity.isLoading = false;
        activity.loadingDialog.hideLoading();
        activity.showError(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
