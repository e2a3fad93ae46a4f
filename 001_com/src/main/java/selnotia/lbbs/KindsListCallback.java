/*
 * Turns the server's channel list into a picker for moving the post, then sends the move for the
 * channel picked. onNext runs first: it closes the loading dialog, shows the refusal or stores the
 * channels, and opens the list dialog with this object as its click listener. onClick then reads
 * the stored channels, so it depends on onNext having run.
 */
package selnotia.lbbs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.PinDaoListApi;

import java.util.List;

/**
 * Answer of the channel list for moving the post: the loading dialog closes and the channels are
 * offered; the one chosen gets the move request.
 */
class KindsListCallback extends ApiSubscriber<PinDaoListApi> implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;
    /**
     * Set only in onNext; onClick indexes into it.
     */
    private List<Channel> kinds;

    KindsListCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PinDaoListApi result) {
        activity.loadingDialog.hideLoading();
        if (!result.isRet()) {
            activity.showToast(result.getMsg());
            return;
        }
        kinds = result.getList();
        // The titles keep the list's order, so the index the dialog passes as which picks the same
        // channel here.
        String[] titles = new String[kinds.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = kinds.get(i).getTitle();
        }
        new AlertDialog.Builder(activity).setItems(titles, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The post id comes from postsDetails, so this is the post the screen shows when the
        // channel is picked.
        Channel kind = kinds.get(which);
        activity.requestHelper.movePost(activity.postsDetails.getPost_id(), kind.getKind_id(),
                new MovePostCallback(activity, kind.getTitle()));
    }

    @Override
    protected void onError(ApiException ex) {
        activity.loadingDialog.hideLoading();
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
