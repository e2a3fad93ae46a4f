package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostRepliesApi;

/**
 * Answer of loadLatestReplies, which nothing calls: it only ends the request (isLoadingBottom)
 * and does not show the replies.
 */
class LatestRepliesCallback extends ApiSubscriber<PostRepliesApi> {
    final LbbsPostViewActivity activity;

    LatestRepliesCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PostRepliesApi result) {
        // Cleared on success and on error alike, so the flag never stays set after an answer.
        activity.isLoadingBottom = false;
    }

    @Override
    protected void onError(ApiException ex) {
        activity.isLoadingBottom = false;
    }

    @Override
    public void onCompleted() {
    }
}
