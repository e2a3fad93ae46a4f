package selnotia.lbbs;

/**
 * Answer of the top-to-hot toggle: the post is pinned to the hot list, or no longer.
 */
class TopToHotCallback extends PostChangeCallback {

    TopToHotCallback(LbbsPostViewActivity activity) {
        super(activity);
    }

    @Override
    void apply() {
        // Flips between 0 and 1, and any nonzero value becomes 0.
        activity.topFlag = activity.topFlag == 0 ? 1 : 0;
        activity.postsDetails.setTop_flag(activity.topFlag);
    }
}
