/*
 * Turns a stream of lifecycle events into a transformer that ends a request once a chosen event
 * appears.
 */
package com.eltevio.api.lifecycle;

import rx.Observable;
import rx.functions.Func1;

/**
 * Ends a request's subscription when its host reaches a lifecycle event.
 */
public final class LifecycleBinding {

    private LifecycleBinding() {
    }

    public static <T, E> Observable.Transformer<T, T> bindUntil(final Observable<E> lifecycle, final E event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // takeUntil completes the request and unsubscribes it at the first lifecycle event
                // that passes this filter.
                return observable.takeUntil(lifecycle.filter(new Func1<E, Boolean>() {
                    @Override
                    public Boolean call(E e) {
                        return e == event;
                    }
                }));
            }
        };
    }
}
