package com.eltevio.xiaonei.content;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.event.FileDownloadEvent;
import com.eltevio.dgc.widget.SuperLinkRL;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selnotia.xingchenjiaoliu.R;

/**
 * Renders a post's body into the post screen's content area: its attachment's file info, then
 * either a link post's rich content (in a SuperLinkRL web view) or the post's voice clip and its
 * text with the [img:id] images in it. The images shown are added to the screen's image list,
 * the voice clips to its audio list.
 */
public class PostContentRenderer {
    /**
     * Group 1 is the id, 1 to 15 digits: "[img:42]" gives "42"; "[img:]", "[img:a1]" and longer
     * numbers stay as text.
     */
    public static final Pattern IMAGE_TAG = Pattern.compile("\\[img:(\\d{1,15})\\]");
    private final Context context;
    private String fileInfo;

    public PostContentRenderer(Context context) {
        this.context = context;
    }

    /**
     * An image of the post's body.
     */
    public static class ImageInfo {
        private final String imageId;

        ImageInfo(String imageId) {
            this.imageId = imageId;
        }

        public String getImageId() {
            return imageId;
        }
    }

    /**
     * The post's attachment, which the next renderPostBody shows.
     */
    public void setFileInfo(String fileInfo, String postId) {
        // The info stays until replaced, so a post without an attachment must pass null or empty
        // to show no file line.
        this.fileInfo = fileInfo;
    }

    /**
     * Starts the body afresh: empties the area and the image list, then shows the attachment.
     */
    public void renderPostBody(Activity activity, LinearLayout container, List<ImageInfo> images, PostsDetailsApi post) {
        // Both are emptied first, so rendering the same post again adds no duplicate views or
        // image entries.
        container.removeAllViews();
        images.clear();
        // Null or empty info adds no line.
        if (!TextUtils.isEmpty(fileInfo)) {
            addText(container, context.getString(R.string.oc_file_info, fileInfo));
        }
    }

    /**
     * A link post's rich (HTML) content.
     */
    public void showSuperLinkContent(Activity activity, String content, LinearLayout container, String postId, String subject,
                                     PostsDetailsApi post, boolean preview) {
        container.addView(new SuperLinkRL(activity, content));
    }

    /**
     * The post's voice clip, if it has one, then its text with the images its [img:id] tags name.
     * The server gives no roles, so roles is not read.
     */
    public void renderContent(Activity activity, String content, LinearLayout container, String postId, String kindId,
                              List<AudioPlayLayout> audioOut, HashMap<String, String> roles, List<ImageInfo> imagesOut,
                              PostsDetailsApi post, boolean preview) {
        // A null, empty or "0" xid means the post has no voice clip.
        if (!TextUtils.isEmpty(post.getXid()) && !"0".equals(post.getXid())) {
            // The clip URL is the comm_audio_url format filled with the xid; xlen is shown as its
            // length in seconds.
            AudioPlayLayout audio = new AudioPlayLayout(activity, context.getString(R.string.comm_audio_url, post.getXid()),
                    post.getXlen());
            container.addView(audio);
            audioOut.add(audio);
        }
        // Null content renders like empty text.
        String text = content == null ? "" : content;
        Matcher tag = IMAGE_TAG.matcher(text);
        int start = 0;
        // Text and images keep their order: "a[img:7]b" adds "a", image 7, then "b".
        while (tag.find()) {
            addText(container, text.substring(start, tag.start()));
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            container.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(activity).load(ImageUrlUtil.getSizedImageUrl(activity, R.string.comm_cut_img_url, tag.group(1), 500, 500))
                    .into(image);
            // imagesOut gets the ids in text order, the same order as the image views.
            imagesOut.add(new ImageInfo(tag.group(1)));
            start = tag.end();
        }
        // The text after the last tag, or all of it when there is no tag.
        addText(container, text.substring(start));
    }

    private void addText(LinearLayout container, String text) {
        // Whitespace-only pieces add no view, so line breaks around tags leave no empty rows;
        // shown text is trimmed.
        if (text.trim().length() > 0) {
            TextView view = new TextView(context);
            view.setText(text.trim());
            container.addView(view);
        }
    }

    /**
     * The body starts no downloads, so a download's news changes nothing here.
     */
    public void onFileDownload(FileDownloadEvent event) {
    }

    /**
     * The renderer holds nothing to release: the images' requests end with the activity, and the
     * screen clears the web views.
     */
    public void release() {
    }
}
