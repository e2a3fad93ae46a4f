package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Answer of the slide toggle. For issue 12 (the more menu), which fills it in; until then it does
 * nothing with the answer.
 */
class SlideFlagCallback extends ApiSubscriber<ResultApi> {
    final LbbsPostViewActivity activity;

    SlideFlagCallback(LbbsPostViewActivity activity, boolean isPPT) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResultApi result) {
    }

    @Override
    protected void onError(ApiException ex) {
    }

    @Override
    public void onCompleted() {
    }
}
