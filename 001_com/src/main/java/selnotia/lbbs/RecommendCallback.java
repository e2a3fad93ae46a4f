package selnotia.lbbs;

/**
 * Answer of the recommend toggle: the post is recommended, or no longer.
 */
class RecommendCallback extends PostChangeCallback {

    RecommendCallback(LbbsPostViewActivity activity) {
        super(activity);
    }

    @Override
    void apply() {
        // Toggled only after success, then copied into postsDetails so the field and the post
        // agree.
        activity.recommended = !activity.recommended;
        activity.postsDetails.setTj_post(activity.recommended);
    }
}
