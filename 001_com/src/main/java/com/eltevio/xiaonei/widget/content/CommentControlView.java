package com.eltevio.xiaonei.widget.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

import selnotia.lbbs.LbbsPostReplyInfo;
import selnotia.xingchenjiaoliu.R;

/**
 * The post screen's comment box, opened for the post (reply level 1) or for one of its replies
 * (level 2, a sub-reply). Send hands the text and the ids of the images given with setImage
 * (comma-separated) to the OnCommentListener, with 0 for the answered user: a sub-reply names its
 * reply through getReplyInfo instead.
 */
public class CommentControlView extends LinearLayout implements View.OnClickListener {

    public interface OnCommentListener {
        void onSendComment(String value, String imgIds, long toUid);
    }

    private final EditText input;
    private OnCommentListener listener;
    private int replyLevel;
    private LbbsPostReplyInfo replyInfo;
    /**
     * Elements are joined through their toString, so each must print as its image id.
     */
    private List images;

    public CommentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comment_control_view, this);
        input = (EditText) findViewById(R.id.comment_input);
        findViewById(R.id.comment_send).setOnClickListener(this);
    }

    public void setOnCommentListener(OnCommentListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the box for a reply to the post (the screen's post, postId).
     */
    public void showForPost(String postId) {
        // Level 1 carries no reply info; postId is not stored.
        open(1, null, getContext().getString(R.string.oc_comment_hint));
    }

    /**
     * Opens the box for a sub-reply to info.
     */
    public void showForReply(LbbsPostReplyInfo info) {
        // info must not be null: its userName fills the hint.
        open(2, info, getContext().getString(R.string.oc_reply_to, info.userName));
    }

    private void open(int level, LbbsPostReplyInfo info, String hint) {
        // The listener reads level and reply info back through the getters when sending.
        replyLevel = level;
        replyInfo = info;
        input.setHint(hint);
        setVisibility(VISIBLE);
        input.requestFocus();
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public LbbsPostReplyInfo getLbbsPostReplyInfo() {
        return replyInfo;
    }

    public void clearInput() {
        input.setText("");
        // Also drops the image ids, so the next comment does not resend them.
        images = null;
    }

    /**
     * The ids of the images to send with the next comment.
     */
    public void setImage(List images) {
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        // Text is trimmed; ids [12, 34] give "12,34", none give "". toUid is always 0 here, and a
        // listener must be set before send.
        listener.onSendComment(input.getText().toString().trim(), images == null ? "" : TextUtils.join(",", images), 0);
    }
}
