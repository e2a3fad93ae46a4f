// Stand-in written for this project for the share SDK (cn.sharesdk), which can't be had. It shares
// nothing anywhere: show() keeps the share as the last one shown and answers its callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * The share SDK's one-step share: the post screen sets what to share, then show() shares it. The
 * stand-in keeps what was asked (platform, title, text, URL, image); show() lets the customize
 * callback see the share, then answers the callback as the SDK does: a share to a platform
 * completes, and one without a platform (the SDK's own platform grid, which the stand-in lacks)
 * is cancelled.
 */
public class OnekeyShare {
    private static OnekeyShare lastShown;
    private String platform;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizer;

    /** The share shown last, or null before any. */
    public static OnekeyShare getLastShown() {
        return lastShown;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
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
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizer = callback;
    }

    public void show(Context context) {
        lastShown = this;
        Platform target = new Platform();
        if (platform != null && customizer != null) {
            // Here the callback gets a bare Platform and an empty ShareParams; in the SDK it gets
            // the chosen platform and the filled-in parameters to change.
            customizer.onShare(target, new Platform.ShareParams());
        }
        if (callback == null) {
            return;
        }
        if (platform != null) {
            callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
        } else {
            callback.onCancel(target, Platform.ACTION_SHARE);
        }
    }
}
