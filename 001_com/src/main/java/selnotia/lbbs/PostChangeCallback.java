package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.xingchenjiaoliu.R;

/**
 * Answer of a change to the post: the posting dialog closes if a request showed it; on success the
 * change is applied to the screen and the user told so, otherwise refused() gets the reason.
 */
abstract class PostChangeCallback extends ApiSubscriber<ResultApi> {
    final LbbsPostViewActivity activity;

    PostChangeCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the server accepted the change, and before the success toast.
     */
    abstract void apply();

    void refused(String reason) {
        activity.showToast(reason);
    }

    @Override
    public void onNext(ResultApi result) {
        // Closed before apply or refused, on success, refusal and error alike.
        activity.postingDialog.hideLoading();
        if (result.isRet()) {
            apply();
            activity.showToast(activity.getString(R.string.oc_operate_success));
        } else {
            refused(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException ex) {
        activity.postingDialog.hideLoading();
        // Errors also go through refused, so subclasses treat them the same as a refusal.
        refused(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
