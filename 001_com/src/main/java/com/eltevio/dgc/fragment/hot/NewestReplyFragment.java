package com.eltevio.dgc.fragment.hot;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

import rx.Observable;

/**
 * Square tab, "最新回复": the posts by their latest activity, newest first.
 */
public class NewestReplyFragment extends SquarePostsFragment {

    /**
     * begin and plen come from SquarePostsFragment: page 2 asks for 10 posts from post 20.
     */
    @Override
    protected Observable<PostsCollectionApi> requestPosts(String appKind, int begin, int plen) {
        // day 0 and no flag: all posts.
        return ApiClient.getInstance().getNewPostsAction(appKind, 0, null, begin, plen, "yes", true, "yes");
    }
}
