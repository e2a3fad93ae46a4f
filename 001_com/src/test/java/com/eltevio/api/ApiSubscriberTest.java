/*
 * Checks how ApiSubscriber routes outcomes. A server answer that refuses the request still arrives
 * in onNext, with its ret flag false and its message. A thrown failure arrives in onError, wrapped
 * as an ApiException that carries a readable message and the original cause. The Recorder
 * subscriber keeps the last value and error, so the test can check them after subscribing.
 */
package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltevio.dgc.entity.api.LoginAutoApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import rx.Observable;
import selnotia.xingchenjiaoliu.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {
    @Rule
    public ServerRule server = new ServerRule();

    static class Recorder<T> extends ApiSubscriber<T> {
        T next;
        ApiException error;

        @Override
        public void onNext(T t) {
            next = t;
        }

        @Override
        protected void onError(ApiException ex) {
            error = ex;
        }

        @Override
        public void onCompleted() {
        }
    }

    @Test
    public void refusedResultReachesOnNextAndFailureReachesOnErrorAsApiException() {
        Recorder<LoginAutoApi> refused = new Recorder<>();
        // The result must be present when subscribe returns. The server rule refuses uid 9999 as
        // an unknown user.
        ApiClient.getInstance().getUserInfo("9999", "not").compose(RxSchedulers.<LoginAutoApi>applySchedulers()).subscribe(refused);
        assertNull(refused.error);
        assertFalse(refused.next.isRet());
        assertEquals("unknown user: 9999", refused.next.getMsg());

        Recorder<Object> failed = new Recorder<>();
        IOException cause = new IOException("connection refused");
        Observable.error(cause).subscribe(failed);
        assertNull(failed.next);
        assertEquals("网络连接失败", failed.error.getErrorMessage());
        // Identity, not equality: the exception object given to Observable.error must be the one
        // kept as the cause.
        assertTrue(failed.error.getCause() == cause);
    }
}
