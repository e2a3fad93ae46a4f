package com.eltevio.dgc.fragment.hot;

import android.view.View;
import android.widget.ListView;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.dgc.activity.basic.BaseListFragment;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.xiaonei.posts.PostsListAdapter;
import com.waychel.tools.widget.listview.XListView;

import rx.Observable;
import selnotia.xingchenjiaoliu.R;

/**
 * A page of the Square tab: one of the server's post lists, PAGE_SIZE posts at a time, on an
 * XListView with refresh and load-more, shown through PostsListAdapter.
 */
public abstract class SquarePostsFragment extends BaseListFragment implements XListView.XListViewListener {
    /**
     * Also the size of a full page: a page of exactly 10 keeps load-more on.
     */
    static final int PAGE_SIZE = 10;

    XListView listView;
    PostsListAdapter adapter;
    /** Zero-based page; it starts at post page * PAGE_SIZE. */
    int page;

    /** The request for plen posts of this page's list from begin on. */
    protected abstract Observable<PostsCollectionApi> requestPosts(String appKind, int begin, int plen);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square_posts;
    }

    @Override
    public void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.xListView);
        adapter = new PostsListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void setupData() {
        loadPosts();
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so stopLoading and showPosts treat the answer as the first
        // page.
        page = 0;
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; showFailure steps it back if this page fails.
        page++;
        loadPosts();
    }

    private void loadPosts() {
        // page 3 asks for 10 posts from post 30. Answers stop at DESTROY_VIEW, because the
        // callbacks use listView.
        requestPosts(getString(R.string.ibg_kind), page * PAGE_SIZE, PAGE_SIZE)
                .compose(this.<PostsCollectionApi>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxSchedulers.<PostsCollectionApi>applySchedulers())
                .subscribe(new ApiSubscriber<PostsCollectionApi>() {
                    @Override
                    public void onNext(PostsCollectionApi result) {
                        if (result.isRet()) {
                            showPosts(result);
                        } else {
                            showFailure(result.getMsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showFailure(ex.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Page 0 replaces the rows, a later page follows them; a short page ends load-more.
     */
    private void showPosts(PostsCollectionApi result) {
        stopLoading();
        adapter.setPosts(result.getList(), page > 0);
        // A full page leaves load-more on even if it was the last; the next page then has fewer,
        // such as 4 posts, and turns it off.
        listView.setPullLoadEnable(result.getList().size() == PAGE_SIZE);
    }

    /**
     * The page that failed is asked for again on the next load-more.
     */
    private void showFailure(String message) {
        stopLoading();
        // Page 0 has no earlier page to fall back to.
        if (page > 0) {
            page--;
        }
        showToast(message);
    }

    private void stopLoading() {
        // page still holds the page that was asked for: 0 means a refresh or the first load.
        if (page == 0) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
    }
}
