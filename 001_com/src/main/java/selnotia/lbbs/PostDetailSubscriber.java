package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * Answer of requestPostDetail (after a move). For issue 12 (the more menu), which fills it in;
 * until then it does nothing with the answer.
 */
class PostDetailSubscriber extends ApiSubscriber<PostsDetailsApi> {
    final LbbsPostViewActivity activity;

    PostDetailSubscriber(LbbsPostViewActivity activity, String kind, boolean reloadBody, boolean isRead) {
        this.activity = activity;
    }

    @Override
    public void onNext(PostsDetailsApi result) {
    }

    @Override
    protected void onError(ApiException ex) {
    }

    @Override
    public void onCompleted() {
    }
}
