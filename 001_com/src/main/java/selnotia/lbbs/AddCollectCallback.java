package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.xingchenjiaoliu.R;

/**
 * Answer of collecting the post: on success the post counts as collected in collectMap and the
 * collect icons say so; the server's reason is shown otherwise.
 */
class AddCollectCallback extends ApiSubscriber<ResultApi> {
    final LbbsPostViewActivity activity;

    AddCollectCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResultApi result) {
        if (result.isRet()) {
            // The collected state is recorded before the toast, and only on success.
            showCollected(activity, true);
            activity.showToast(activity.getString(R.string.oc_collect_success));
        } else {
            activity.showToast(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiException ex) {
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Records the post's collect state and shows it on both collect icons, as applyPostDetails
     * does.
     */
    static void showCollected(LbbsPostViewActivity activity, boolean collected) {
        // Keyed by post id, so postsDetails must already be loaded.
        activity.collectMap.put(activity.postsDetails.getPost_id(), collected);
        int icon = collected ? R.drawable.ic_collected : R.drawable.ic_collect;
        // Both collect icons change together, so they never disagree.
        activity.collectView.setBackgroundResource(icon);
        activity.collectDateView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        activity.collectDateView.setText(activity.getString(collected ? R.string.is_collect : R.string.is_un_collect));
        activity.collectDateView.setTextColor(activity.getResources().getColor(
                collected ? R.color.color_ff7900 : R.color.text_content_787878));
    }
}
