package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

import selnotia.xingchenjiaoliu.R;

/**
 * The block under a paid post (k_status 32, 64) the viewer has not bought: says it must be bought
 * to be read in full. Nothing on the screen buys it from here (the post screen's buying is for
 * services and goods).
 */
public class TradeLayout extends TextView {
    private PostsDetailsApi post;

    public TradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tip is fixed here; setPreClickData does not change the text.
        setText(R.string.oc_trade_tip);
    }

    /** The post to buy. */
    public void setPreClickData(PostsDetailsApi post) {
        this.post = post;
    }
}
