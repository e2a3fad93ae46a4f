package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PinDaoListApi;

/**
 * Answer of the channel list for moving the post. For issue 12 (the more menu), which fills it in;
 * until then it does nothing with the answer.
 */
class KindsListCallback extends ApiSubscriber<PinDaoListApi> {
    final LbbsPostViewActivity activity;

    KindsListCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PinDaoListApi result) {
    }

    @Override
    protected void onError(ApiException ex) {
    }

    @Override
    public void onCompleted() {
    }
}
