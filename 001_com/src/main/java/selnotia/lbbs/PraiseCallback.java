package selnotia.lbbs;

/**
 * Answer of a praise: the post counts one more, shown on the praise button.
 */
class PraiseCallback extends PostChangeCallback {

    PraiseCallback(LbbsPostViewActivity activity) {
        super(activity);
    }

    @Override
    void apply() {
        // Counted here only after the server accepts the praise. The count is not fetched again.
        activity.postsDetails.setPraise_num(activity.postsDetails.getPraise_num() + 1);
        activity.rewardLayout.setPreClickData(activity.postsDetails);
    }
}
