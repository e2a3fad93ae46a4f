package selnotia.lbbs;

/**
 * Answer of the slide toggle: the post is (isPPT) or is no longer a slide, and the screen that
 * opened this one is told the post changed.
 */
class SlideFlagCallback extends PostChangeCallback {
    /**
     * The value the request asked for; apply() records it without reading anything back from the
     * server.
     */
    final boolean isPPT;

    SlideFlagCallback(LbbsPostViewActivity activity, boolean isPPT) {
        super(activity);
        this.isPPT = isPPT;
    }

    @Override
    void apply() {
        activity.postsDetails.setSlide_post(isPPT);
        // Marks this screen's result so the screen that opened it learns the post changed.
        activity.setResult(LbbsPostViewActivity.RESULT_OK);
    }
}
