package com.eltevio.dgc.activity.basic;

import android.content.Intent;
import android.text.TextUtils;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.entity.api.PostRepliesApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.util.AppContextHolder.UserSession;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import selnotia.xingchenjiaoliu.R;

/**
 * Base of the post screen: the post shown (postsDetails), its collect state, the login gate and
 * the post's server requests. Each request method sends one request about the post in
 * postsDetails as the logged-in user and hands the answer to the given subscriber on the main
 * thread; releaseResources() cancels the requests still running.
 */
public abstract class LbbsRequestBaseActivity extends BaseFragmentActivity {
    /** The bbs act "collect" (op) on a post (act_kind), as lbbs/bbs_act_add and bbs_act_del take it. */
    private static final int OP_COLLECT = 1;
    private static final int ACT_KIND_POST = 1;
    /**
     * Replies and related posts both page by this size. For example, requestReplyFloor(2) asks for
     * 10 replies from offset 20.
     */
    protected static final int REPLY_PAGE_SIZE = 10;

    /**
     * Every request method reads the post id from here, so this must be set before any of them
     * runs.
     */
    public PostsDetailsApi postsDetails;
    /** The number of replies the screen shows, which the next page of replies starts after. */
    protected int replyOffset;
    /** Collected or not, by post id; a post with no entry counts as not collected. */
    public Map<String, Boolean> collectMap = new HashMap<String, Boolean>() {
        // get never returns null, so callers can unbox the result directly. containsKey still
        // reports a missing post as absent.
        @Override
        public Boolean get(Object postId) {
            Boolean collected = super.get(postId);
            return collected == null ? Boolean.FALSE : collected;
        }
    };
    /**
     * clear() cancels what is running and leaves the composite open for later requests.
     */
    private final CompositeSubscription requests = new CompositeSubscription();

    /**
     * Without a session: opens the login screen with the given intent, says so and returns true.
     */
    public boolean needLogin(Intent intent) {
        // Only a null or empty session id counts as logged out.
        if (!TextUtils.isEmpty(UserSession.getInstance().getSessionId())) {
            return false;
        }
        // The intent's target is replaced, so any extras the caller set go along to the login
        // screen.
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        showToast(getString(R.string.oc_login_first));
        return true;
    }

    public void showError(String message) {
        showToast(message);
    }

    /**
     * Cancels the requests still running.
     */
    public void releaseResources() {
        requests.clear();
    }

    private <T> void send(Observable<T> request, ApiSubscriber<T> callback) {
        // Each request is held in requests so that releaseResources can cancel it.
        requests.add(request.compose(RxSchedulers.<T>ioToMain()).subscribe(callback));
    }

    private String uid() {
        return UserSession.getInstance().getUid();
    }

    /**
     * The post's details, with the viewer's collect state. The replies, which the screen pages by
     * replyPageSize, come through requestReplyList.
     */
    public void requestPostDetails(int replyPageSize, ApiSubscriber<PostsDetailsApi> callback) {
        send(ApiClient.getInstance().getPostDetail(getString(R.string.ibg_kind), postsDetails.getPost_id(), uid()), callback);
    }

    /**
     * The page of replies after the replyOffset ones already shown, newest first when desc.
     */
    public void requestReplyList(boolean desc, int pageIndex, int pageSize, ApiSubscriber<PostRepliesApi> callback) {
        // The offset is replyOffset, so the caller must raise it to the number of replies shown
        // before asking for the next page.
        send(ApiClient.getInstance().getPostReplies(postsDetails.getPost_id(), replyOffset, pageSize, desc), callback);
    }

    /**
     * The newest page of replies.
     */
    public void requestLatestReplies(ApiSubscriber<PostRepliesApi> callback) {
        // Always starts from offset 0, newest first, whatever replyOffset holds.
        send(ApiClient.getInstance().getPostReplies(postsDetails.getPost_id(), 0, REPLY_PAGE_SIZE, true), callback);
    }

    /**
     * Page page (from 0) of the replies in floor order.
     */
    public void requestReplyFloor(int page, ApiSubscriber<PostRepliesApi> callback) {
        // page 0 asks from offset 0 and page 3 from offset 30, ten replies each, oldest floor
        // first.
        send(ApiClient.getInstance().getPostReplies(postsDetails.getPost_id(), page * REPLY_PAGE_SIZE, REPLY_PAGE_SIZE, false), callback);
    }

    /**
     * A reply to the post: its text, the ids of its images (imgIds, comma-separated) and the uid
     * of the user it answers (toUid, 0 for none).
     */
    public void requestReply(String content, String imgIds, long toUid, ApiSubscriber<ReplyPostResult> callback) {
        UserSession session = UserSession.getInstance();
        // The session's longitude and latitude are sent along with the reply.
        send(ApiClient.getInstance().replyToPost(postsDetails.getPost_id(), content, session.getUid(),
                session.getLongitude(), session.getLatitude(), "", imgIds, toUid), callback);
    }

    /**
     * A sub-reply to the reply replyId.
     */
    public void requestSubReply(long replyId, String content, ApiSubscriber<ReplyPostResult> callback) {
        send(ApiClient.getInstance().replyToReply(replyId, postsDetails.getPost_id(), content, uid()), callback);
    }

    /**
     * Collects the post; without a session it goes to login instead.
     */
    public void requestAddCollect(ApiSubscriber<ResultApi> callback) {
        // Without a session nothing is sent and the callback is never called. The fresh intent
        // gives the login screen no extras.
        if (needLogin(new Intent())) {
            return;
        }
        send(ApiClient.getInstance().addBbsAct(postsDetails.getPost_id(), uid(), OP_COLLECT, ACT_KIND_POST), callback);
    }

    public void requestRemoveCollect(ApiSubscriber<ResultApi> callback) {
        send(ApiClient.getInstance().deleteBbsAct(postsDetails.getPost_id(), uid(), OP_COLLECT, ACT_KIND_POST), callback);
    }

    /**
     * Page page (from 1) of the other posts of the post's channel.
     */
    public void requestRelatedPosts(int page, ApiSubscriber<PostsCollectionApi> callback) {
        // page is counted from 1: page 1 asks from offset 0 and page 3 from offset 20. Page 0
        // would send -10.
        send(ApiClient.getInstance().getRelatedPosts(postsDetails.getPost_id(), postsDetails.getKind_id(),
                (page - 1) * REPLY_PAGE_SIZE, REPLY_PAGE_SIZE), callback);
    }

    /**
     * Pins the post to the hot list at level (the menu's 1), or takes it off when it is pinned.
     */
    public void requestTopToHot(int level, ApiSubscriber<ResultApi> callback) {
        // A pinned post (top_flag nonzero) is sent 0 whatever level is given, so calling this
        // twice toggles the pin.
        mark("top_flag", postsDetails.getTop_flag() == 0 ? level : 0, callback);
    }

    /**
     * Recommends the post (value, the menu's 1), or takes the recommendation back.
     */
    public void requestRecommend(int value, ApiSubscriber<ResultApi> callback) {
        // A recommended post is sent 0, so a second call takes the recommendation back.
        mark("tj_post", postsDetails.isTj_post() ? 0 : value, callback);
    }

    /**
     * Makes the post a slide (isPPT) or no longer one.
     */
    public void requestSlideFlag(boolean isPPT, ApiSubscriber<ResultApi> callback) {
        mark("slide_post", isPPT ? 1 : 0, callback);
    }

    /**
     * Sets (isPlus) or clears the top bit (1) of the post's flag, keeping its other bits.
     */
    public void requestFlagChange(boolean isPlus, ApiSubscriber<ResultApi> callback) {
        // For example, flag 6 with isPlus gives 7, and flag 7 without it gives 6; the other bits
        // are left as they were.
        int flag = isPlus ? postsDetails.getFlag() | 1 : postsDetails.getFlag() & ~1;
        // Sends the acting user's uid and also the post author's uid.
        send(ApiClient.getInstance().updatePostState(uid(), getString(R.string.ibg_kind), postsDetails.getKind_id(),
                postsDetails.getPost_id(), postsDetails.getUid(), flag), callback);
    }

    /**
     * Only sends the request. postsDetails is not changed here, so the caller updates it after the
     * answer.
     */
    private void mark(String mark, int value, ApiSubscriber<ResultApi> callback) {
        send(ApiClient.getInstance().setPostMark(postsDetails.getPost_id(), uid(), mark, value), callback);
    }
}
