package com.eltevio.dgc.fragment.hot;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

import rx.Observable;

/**
 * Square tab, "图片话题": the posts with images, newest first.
 */
public class PicTopicFragment extends SquarePostsFragment {

    /**
     * Same paging as the other Square pages; only the endpoint and its extra null arguments
     * differ.
     */
    @Override
    protected Observable<PostsCollectionApi> requestPosts(String appKind, int begin, int plen) {
        // day 0 and no flag, place or address: all posts with images.
        return ApiClient.getInstance().getNewPostsWithImages(appKind, 0, null, null, null, begin, plen, "yes", true, "yes", null);
    }
}
