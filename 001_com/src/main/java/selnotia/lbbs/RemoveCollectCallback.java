package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.xingchenjiaoliu.R;

/**
 * Answer of uncollecting the post: on success the post counts as not collected in collectMap and
 * the collect icons say so; the server's reason is shown otherwise.
 */
class RemoveCollectCallback extends ApiSubscriber<ResultApi> {
    final LbbsPostViewActivity activity;

    RemoveCollectCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResultApi result) {
        if (result.isRet()) {
            // showCollected(false) updates collectMap and the icons together. Collecting uses the
            // same method.
            AddCollectCallback.showCollected(activity, false);
            activity.showToast(activity.getString(R.string.oc_uncollect_success));
        } else {
            activity.showToast(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException ex) {
        // On an error the collected state stays as it was.
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
