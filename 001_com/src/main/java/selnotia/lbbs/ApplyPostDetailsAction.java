package selnotia.lbbs;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

import java.util.HashMap;

import rx.functions.Action0;

/**
 * Shows the loaded post (bindPostData) and the list's placeholder until replies come. It is
 * scheduled on a worker thread, so it moves itself to the main thread before touching views.
 */
class ApplyPostDetailsAction implements Action0, Runnable {
    final LbbsPostViewActivity activity;
    final PostsDetailsApi result;

    ApplyPostDetailsAction(LbbsPostViewActivity activity, PostsDetailsApi result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void call() {
        // The action may run on any thread; runOnUiThread runs this at once when already on the UI
        // thread, otherwise posts it.
        activity.runOnUiThread(this);
    }

    /**
     * The server gives no roles for the body, so the renderer gets an empty map.
     */
    @Override
    public void run() {
        // The post is bound before the adapter is set up.
        activity.bindPostData(new HashMap<String, String>());
        activity.initAdapter();
    }
}
