/*
 * Turns one server page of replies into LbbsPostReplyInfo items and hands them to the screen to
 * append. It also tells the screen whether the page held anything. isLoadingMore is cleared first
 * on every path, so another page can be asked for even after a refusal or error.
 */
package selnotia.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostRepliesApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a page of replies: appended to the list; an empty page ends the paging and keeps the
 * list's placeholder. isLoadingMore is reset either way.
 */
class ReplyListCallback extends ApiSubscriber<PostRepliesApi> {
    final LbbsPostViewActivity activity;

    ReplyListCallback(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PostRepliesApi result) {
        activity.isLoadingMore = false;
        if (!result.isRet()) {
            // A refusal reports nothing loaded but does not mark the end, unlike an empty page.
            activity.onRepliesLoaded(false, 0, false);
            activity.showToast(result.getMsg());
            return;
        }
        List<LbbsPostReplyInfo> page = toReplies(result);
        activity.appendReplies(page);
        // For example, a page of 10 replies gives (true, 10, false), and an empty page gives
        // (false, 0, true).
        activity.onRepliesLoaded(!page.isEmpty(), page.size(), page.isEmpty());
    }

    @Override
    protected void onError(ApiException ex) {
        activity.isLoadingMore = false;
        activity.onRepliesLoaded(false, 0, false);
        activity.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A null list from the server gives an empty result, which onNext treats as the last page.
     */
    static List<LbbsPostReplyInfo> toReplies(PostRepliesApi result) {
        List<LbbsPostReplyInfo> replies = new ArrayList<LbbsPostReplyInfo>();
        if (result.getList() != null) {
            for (PostRepliesApi.ReplyBean bean : result.getList()) {
                replies.add(LbbsPostReplyInfo.from(bean));
            }
        }
        return replies;
    }
}
