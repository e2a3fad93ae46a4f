package com.eltevio.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.api.ResultApi;
import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Keeps a result's JSON under a cache key (one per page and user) and gives the cached copy back
 * when the server refuses a request that may be answered from the cache.
 */
public final class ApiObservables {
    private static final Gson GSON = new Gson();

    private ApiObservables() {
    }

    private static SharedPreferences prefs() {
        return MainApplication.getAppContext().getSharedPreferences("api_cache", Context.MODE_PRIVATE);
    }

    /**
     * Null is never accepted. A ResultApi is accepted only when ret is true; any other object
     * always is.
     */
    private static boolean isAccepted(Object result) {
        return result != null && (!(result instanceof ResultApi) || ((ResultApi) result).isRet());
    }

    /**
     * With save set, each accepted result is stored under key.
     */
    public static <T> Observable.Transformer<T, T> cacheTransformer(final boolean save, final String key) {
        // Without save, the stream passes through unchanged. apply() writes in the background, but
        // a later read in the same process already sees the new value.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                if (!save) {
                    return observable;
                }
                return observable.doOnNext(new Action1<T>() {
                    @Override
                    public void call(T result) {
                        if (isAccepted(result)) {
                            // A refused or null result never overwrites the copy already cached.
                            prefs().edit().putString(key, GSON.toJson(result)).apply();
                        }
                    }
                });
            }
        };
    }

    /**
     * With useCache set, a result the server refused is replaced by the copy cached under key,
     * when there is one.
     */
    public static <T> Func1<T, T> cacheFunction(final boolean useCache, final String key, final Class<T> type) {
        return new Func1<T, T>() {
            @Override
            public T call(T result) {
                // The copy is parsed as type, so every result stored under key must be of that
                // type.
                String json = prefs().getString(key, null);
                // A refused result with no cached copy, or any result when useCache is false,
                // passes through as it came.
                if (!useCache || isAccepted(result) || json == null) {
                    return result;
                }
                return GSON.fromJson(json, type);
            }
        };
    }
}
