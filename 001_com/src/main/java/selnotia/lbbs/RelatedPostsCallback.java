package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

/**
 * Answer of the related-posts request the screen sends when it opens. No view of the screen shows
 * related posts, so the answer is not used.
 */
class RelatedPostsCallback extends ApiSubscriber<PostsCollectionApi> {
    final LbbsPostViewActivity activity;

    RelatedPostsCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The answer and any error are ignored; the screen stays the same either way.
     */
    @Override
    public void onNext(PostsCollectionApi result) {
    }

    @Override
    protected void onError(ApiException ex) {
    }

    @Override
    public void onCompleted() {
    }
}
