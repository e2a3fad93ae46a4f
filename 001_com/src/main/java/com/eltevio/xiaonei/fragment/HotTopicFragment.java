package com.eltevio.xiaonei.fragment;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.fragment.hot.SquarePostsFragment;

import rx.Observable;

/**
 * Square tab, "最热话题": the hottest posts first.
 */
public class HotTopicFragment extends SquarePostsFragment {

    /**
     * begin and plen pass through unchanged, so paging stays with SquarePostsFragment.
     */
    @Override
    protected Observable<PostsCollectionApi> requestPosts(String appKind, int begin, int plen) {
        // day 0 and no flag: all posts.
        return ApiClient.getInstance().getHotPosts(appKind, 0, null, begin, plen, "yes", true, "yes");
    }
}
