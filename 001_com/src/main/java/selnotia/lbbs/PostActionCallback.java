package selnotia.lbbs;

/**
 * Answer of the post-state request (requestPostState) and of making the post a template. When
 * refused, the post is loaded again as the server has it, since the flag was already changed here.
 */
class PostActionCallback extends PostChangeCallback {

    PostActionCallback(LbbsPostViewActivity activity) {
        super(activity);
    }

    /**
     * Success needs no change here, because the flag was applied before the request.
     */
    @Override
    void apply() {
    }

    @Override
    void refused(String reason) {
        // The reason is shown first, then the post is reloaded from the server.
        super.refused(reason);
        activity.reloadPost();
    }
}
