package com.eltevio.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and hands its result to the main thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * Returns a new transformer on each call. The work runs on the io scheduler and the
     * subscriber's callbacks run on the main thread, so they can touch views.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as applySchedulers().
     */
    public static <T> Observable.Transformer<T, T> ioToMain() {
        return applySchedulers();
    }
}
