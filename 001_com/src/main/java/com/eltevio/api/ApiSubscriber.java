package com.eltevio.api;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of a server request. A failure reaches {@link #onError(ApiException)} as an
 * ApiException; a result with ret=false is a normal result and reaches onNext.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    /**
     * This is final so that every failure goes through this mapping. An HTTP failure gives its
     * status code and an I/O failure gives a fixed text. Any other failure gives its message, or
     * "null" when it has none.
     */
    @Override
    public final void onError(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            message = "HTTP " + ((HttpException) e).code();
        } else if (e instanceof IOException) {
            message = "网络连接失败";
        } else {
            message = String.valueOf(e.getMessage());
        }
        onError(new ApiException(message, e));
    }

    protected abstract void onError(ApiException ex);
}
