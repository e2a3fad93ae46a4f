package com.eltevio.dgc.main.channel;

import android.support.v4.widget.SwipeRefreshLayout;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.cache.ApiObservables;
import com.eltevio.dgc.activity.basic.BaseListFragment;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChannelResponse;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.util.AppContextHolder;

import selnotia.xingchenjiaoliu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Base of the channel tab's list styles. After the views are made it runs initUrls(), which
 * prepares the cache keys of the user's channel requests and lets the subclass load. The loaders
 * ask the server's channel endpoints and keep each accepted answer under its key, so a refused
 * answer can be replaced by the cached copy.
 */
public abstract class BaseChannelStyleFragment extends BaseListFragment {
    /** Groups of a kind or class are loaded whole, up to this many channels. */
    private static final int GROUP_SIZE = 100;

    /** Cache keys by request: the endpoint paths, and the kinds a subclass lists. */
    protected Map<String, String> kindUrls = new HashMap<>();
    /**
     * Named swipeRefresh in the base class so subclasses share one field for pull-to-refresh.
     */
    protected SwipeRefreshLayout swipeRefresh;

    @Override
    public void setupData() {
        // Loading starts from initUrls, so a subclass that overrides it must call super first and
        // then load.
        initUrls();
    }

    /**
     * Puts the user's cache key of each channel endpoint under its path. Subclasses add their own
     * keys and load; it may run again.
     */
    public void initUrls() {
        // The uid goes into every key, so one account never reads another's cached channels.
        String uid = AppContextHolder.UserSession.getInstance().getUid();
        for (String path : new String[]{"pindao/pindao_api", "pindao/pindao_class_api", "pindao/pindao_sort_info"}) {
            // With uid "42" the key is "42pindao/pindao_api". A second run overwrites the same
            // keys.
            kindUrls.put(path, uid + path);
        }
    }

    /**
     * One page of the channels of a kind (k_status); the first page is cached under the kind's
     * key.
     */
    public Observable<ChannelDetail> loadKinds(String kind, int page, int pageSize) {
        // page 2 with pageSize 20 starts at channel 40. Only page 0 uses the cache, under the key
        // a subclass put for the kind.
        return cached(ApiClient.getInstance().getChannelDetail(page * pageSize, pageSize, null, kind),
                page == 0, kindUrls.get(kind), ChannelDetail.class);
    }

    /**
     * The official channel groups, the joined group last. They come whole, so the page (0) does
     * not change the request; a refused answer becomes an error with the server's message.
     */
    public Observable<List<OfficialChannelClass.ListBean>> loadCachedOrRemote(boolean fromCache, int page) {
        // The check below runs after the cache step, so it sees the cached copy whenever one
        // replaced a refused answer.
        return cached(ApiClient.getInstance().getOfficialChannels(), fromCache,
                kindUrls.get("pindao/pindao_api"), OfficialChannelClass.class)
                .map(new Func1<OfficialChannelClass, List<OfficialChannelClass.ListBean>>() {
                    @Override
                    public List<OfficialChannelClass.ListBean> call(OfficialChannelClass result) {
                        if (!result.isRet()) {
                            // Turns a refusal with no usable copy into an error rather than an
                            // empty list.
                            throw new IllegalStateException(result.getMsg());
                        }
                        return result.getList();
                    }
                });
    }

    /** The channels of a type 0 group: its kind. */
    public Observable<ChannelDetail> loadKindDetail(OfficialChannelClass.ListBean group) {
        String kind = String.valueOf(group.getK_status());
        // With uid "42" and kind 7 the key is "42pindao/pindao_api7/group", apart from the kind's
        // page-0 key. A group of more than 100 channels shows only the first 100.
        return cached(ApiClient.getInstance().getChannelDetail(0, GROUP_SIZE, null, kind), true,
                kindUrls.get("pindao/pindao_api") + kind + "/group", ChannelDetail.class);
    }

    /** The channels of a class group. */
    public Observable<ChannelDetail> loadClassDetail(OfficialChannelClass.ListBean group) {
        // The class id is appended to the class endpoint's key, so each class keeps its own copy.
        return cached(ApiClient.getInstance().getChannelClassDetail(0, GROUP_SIZE, null, group.getClass_id()), true,
                kindUrls.get("pindao/pindao_class_api") + group.getClass_id(), ChannelDetail.class);
    }

    /**
     * The grid's sort info, bound to this fragment and delivered on the main thread.
     */
    public Observable<ChannelResponse> fetchChannelResponse(boolean fromCache) {
        // The binding is applied before the scheduling.
        return cached(ApiClient.getInstance().getChannelSortList(getString(R.string.ibg_kind), null, null), fromCache,
                kindUrls.get("pindao/pindao_sort_info"), ChannelResponse.class)
                .compose(this.<ChannelResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<ChannelResponse>applySchedulers());
    }

    /**
     * With useCache, a refused answer is replaced by the copy kept under key, and an accepted one
     * is kept there.
     */
    private static <T> Observable<T> cached(Observable<T> request, boolean useCache, String key, Class<T> type) {
        // Both steps get the same flag and key, so a copy is read from the same place it is
        // written.
        return request.map(ApiObservables.cacheFunction(useCache, key, type))
                .compose(ApiObservables.<T>cacheTransformer(useCache, key));
    }
}
