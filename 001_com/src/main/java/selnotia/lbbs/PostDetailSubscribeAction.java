/*
 * An Rx Action0 that puts up the loading dialog as the details request is subscribed, before any
 * answer can close it.
 */
package selnotia.lbbs;

import rx.functions.Action0;

import selnotia.xingchenjiaoliu.R;

/**
 * Shows the loading dialog when requestPostDetail's request starts.
 */
class PostDetailSubscribeAction implements Action0 {
    final LbbsPostViewActivity activity;

    PostDetailSubscribeAction(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.loadingDialog.show(activity.getString(R.string.oc_x_list_view_loading));
    }
}
