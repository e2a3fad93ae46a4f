// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * The share SDK's one-step share: the post screen sets what to share, then show() shares it.
 * Only the members the post screen calls; what they do is filled in with the sharing job.
 */
public class OnekeyShare {

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setVenueName(String venueName) {
    }

    public void setVenueDescription(String venueDescription) {
    }

    public void setLatitude(float latitude) {
    }

    public void setLongitude(float longitude) {
    }

    public void setCallback(PlatformActionListener callback) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    }

    public void show(Context context) {
    }
}
