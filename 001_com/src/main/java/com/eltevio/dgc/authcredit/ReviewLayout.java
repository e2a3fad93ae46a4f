/*
 * Shows a post's authentication review state as text.
 */
package com.eltevio.dgc.authcredit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

import selnotia.xingchenjiaoliu.R;

/**
 * The block under an authentication post (k_status 128): where its review stands.
 */
public class ReviewLayout extends TextView {

    public ReviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the oc_review_status resource with the post's auth_status as its one format argument,
     * replacing any text already shown.
     */
    public void setPreClickData(PostsDetailsApi post) {
        setText(getContext().getString(R.string.oc_review_status, post.getAuth_status()));
    }
}
