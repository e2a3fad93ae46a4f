package selnotia.lbbs;

/**
 * Answer of moving the post to the channel named kind: the post is loaded again in its new
 * channel.
 */
class MovePostCallback extends PostChangeCallback {
    final String kind;

    MovePostCallback(LbbsPostViewActivity activity, String kind) {
        super(activity);
        this.kind = kind;
    }

    @Override
    void apply() {
        // kind is the new channel's title. Neither the body nor the read count is reloaded.
        activity.requestPostDetail(kind, false, false);
    }
}
