package com.eltevio.dgc.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.CommunityPageApi;

import selnotia.xingchenjiaoliu.R;

/**
 * Fills the community page with the page the server (or the cache) gave: the header texts and
 * images, the off-screen card that is saved as the QR photo and the channel list, then hides the
 * loading dialog. A refused page or a failure is shown as a toast.
 */
public class CommunityPageObserver extends ApiSubscriber<CommunityPageApi> {
    private final CommunityPageActivity activity;

    public CommunityPageObserver(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CommunityPageApi page) {
        activity.loadingDialog.hideLoading();
        // A refused page leaves all views as they were and shows only the server's msg.
        if (!page.isRet()) {
            activity.showToast(page.getMsg());
            return;
        }
        activity.idText.setText(page.getApp_id());
        activity.nameText.setText(page.getName());
        activity.memberNumText.setText(String.valueOf(page.getMember_num()));
        activity.channelNumText.setText(String.valueOf(page.getChannel_num()));
        activity.briefContentText.setText(page.getBrief());
        activity.linkText.setText(page.getLink());
        // The off-screen card repeats the name, link, icon and QR, so the saved image shows them.
        activity.photoNameText.setText(page.getName());
        activity.photoLinkText.setText(page.getLink());
        load(page.getIcon_id(), activity.communityImage);
        load(page.getBg_id(), activity.bgImage);
        load(page.getAndroid_qr_id(), activity.androidImage);
        load(page.getIos_qr_id(), activity.iosImage);
        load(page.getQr_id(), activity.codeImage);
        // The icon and the QR are each loaded twice: once for the header and once for the card.
        load(page.getIcon_id(), activity.photoImage);
        load(page.getQr_id(), activity.photoCodeImage);
        activity.adapter.setList(page.getList());
    }

    private void load(String imageId, ImageView view) {
        // Each id is loaded as the full image at width and height 0. The placeholder shows while
        // it loads.
        Glide.with(activity).load(ImageUrlUtil.getUrl(activity, R.string.comm_cut_img_url, imageId))
                .placeholder(R.drawable.community_page_image_default).into(view);
    }

    @Override
    protected void onError(ApiException ex) {
        activity.loadingDialog.hideLoading();
        activity.showToast(ex.getErrorMessage());
    }

    /**
     * Nothing to do here; onNext has done all the work.
     */
    @Override
    public void onCompleted() {
    }
}
