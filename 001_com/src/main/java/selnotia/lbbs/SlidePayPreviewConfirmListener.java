package selnotia.lbbs;

/**
 * Confirms setting a paid post without an image as a slide, as for any other post.
 */
class SlidePayPreviewConfirmListener extends SlidePreviewConfirmListener {

    /**
     * This class has no paid-post case of its own, so the click sends the same slide request.
     */
    SlidePayPreviewConfirmListener(LbbsPostViewActivity activity) {
        super(activity);
    }
}
