package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostRepliesApi;

/**
 * Answer of a jump to a page of replies (loadFloorPage). Nothing on the screen jumps to a page
 * (nothing calls loadFloorPage), so it does nothing with the answer.
 */
class FloorPageCallback extends ApiSubscriber<PostRepliesApi> {
    final LbbsPostViewActivity activity;

    FloorPageCallback(LbbsPostViewActivity activity, int page) {
        this.activity = activity;
    }

    /**
     * Neither an answer nor an error changes the reply list, a loading flag or a dialog.
     */
    @Override
    public void onNext(PostRepliesApi result) {
    }

    @Override
    protected void onError(ApiException ex) {
    }

    @Override
    public void onCompleted() {
    }
}
