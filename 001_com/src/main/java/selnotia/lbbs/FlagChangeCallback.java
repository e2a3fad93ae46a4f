package selnotia.lbbs;

/**
 * Answer of the top-in-the-channel toggle: the post's top bit is set (isPlus) or cleared.
 */
class FlagChangeCallback extends PostChangeCallback {
    final boolean isPlus;

    FlagChangeCallback(LbbsPostViewActivity activity, boolean isPlus) {
        super(activity);
        this.isPlus = isPlus;
    }

    @Override
    void apply() {
        // The top-in-the-channel flag is bit value 1. isPlus sets the bit; otherwise it is
        // cleared.
        activity.applyFlagChange(isPlus, 1);
    }
}
