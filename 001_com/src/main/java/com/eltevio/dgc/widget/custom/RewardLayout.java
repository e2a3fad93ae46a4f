package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

import selnotia.xingchenjiaoliu.R;

/**
 * The block under an ordinary post: its praise button, with the post's praise count.
 */
public class RewardLayout extends LinearLayout {
    private final TextView praiseView;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        praiseView = new TextView(context);
        praiseView.setText(R.string.oc_praise);
        addView(praiseView);
    }

    /**
     * Callers attach the click handler; the text stays managed here.
     */
    public View getPraiseView() {
        return praiseView;
    }

    /** The post a praise is for: shows its praise count. */
    public void setPreClickData(PostsDetailsApi post) {
        // Replaces the plain praise label with the count; post must not be null.
        praiseView.setText(getContext().getString(R.string.oc_praise_num, post.getPraise_num()));
    }
}
