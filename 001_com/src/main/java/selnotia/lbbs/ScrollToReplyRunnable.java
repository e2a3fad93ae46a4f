package selnotia.lbbs;

/**
 * Scrolls to the first reply, where a new reply stands in newest-first order.
 */
class ScrollToReplyRunnable implements Runnable {
    final LbbsPostViewActivity activity;

    ScrollToReplyRunnable(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Positions before the header count belong to headers, so this position is the first
        // reply.
        activity.listView.setSelection(activity.listView.getHeaderViewsCount());
    }
}
