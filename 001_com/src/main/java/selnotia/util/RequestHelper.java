package selnotia.util;


import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.AppContextHolder.UserSession;

import rx.Observable;
import selnotia.xingchenjiaoliu.R;

/**
 * Requests of the post screen that its base class does not send: deleting, moving, praising a
 * post and making it its channel's template, and the app's push count. Each is sent as the
 * logged-in user and its answer handed to the given subscriber on the main thread.
 */
public class RequestHelper {
    /** A praise, as an act (op) on a post (act kind 1). */
    private static final int OP_PRAISE = 2;
    private final BaseFragmentActivity activity;
    private final String appKind;

    public RequestHelper(BaseFragmentActivity activity) {
        this.activity = activity;
        // Read once, from the app's resources, and used as the kind whose push count is asked for.
        appKind = activity.getString(R.string.ibg_kind);
    }

    /** Sends the request, bound to the screen: it ends when the screen is destroyed. */
    private <T> void send(Observable<T> request, ApiSubscriber<T> callback) {
        // Bound to the screen's DESTROY, then moved so the answer is handed over on the main
        // thread.
        request.compose(activity.<T>bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.<T>ioToMain()).subscribe(callback);
    }

    private static String uid() {
        // Read on each request, so the user logged in when the request is sent is the one used.
        return UserSession.getInstance().getUid();
    }

    public void deletePost(String postId, ApiSubscriber<ResultApi> callback) {
        send(ApiClient.getInstance().deletePost(postId, uid()), callback);
    }

    public void movePost(String postId, String kindId, ApiSubscriber<ResultApi> callback) {
        send(ApiClient.getInstance().movePost(postId, uid(), kindId), callback);
    }

    public void praise(String postId, ApiSubscriber<ResultApi> callback) {
        // The last argument 1 is the act kind, a post, as the OP_PRAISE comment says.
        send(ApiClient.getInstance().addBbsAct(postId, uid(), OP_PRAISE, 1), callback);
    }

    public void setTemplate(String postId, ApiSubscriber<ResultApi> callback) {
        // Sets the post's "template" mark to 1.
        send(ApiClient.getInstance().setPostMark(postId, uid(), "template", 1), callback);
    }

    /** This month's pushes of the app and its monthly quota (-1 unlimited). */
    public void getPushCount(ApiSubscriber<PushCountApi> callback) {
        send(ApiClient.getInstance().getPushCount(appKind), callback);
    }
}
