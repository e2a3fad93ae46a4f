package com.eltevio.dgc.channel.business;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.pay.service.PostPayService;
import com.eltevio.dgc.widget.common.BottomDialog;

import selnotia.xingchenjiaoliu.R;

/**
 * The sheet for buying goods (k_status 512): the goods, their price and stock, a buy button that
 * orders them (PostPayService) and a cancel button; either closes the sheet's dialog.
 */
public class BuyTipView extends LinearLayout implements View.OnClickListener {
    private final TextView goodsView;
    private final TextView buyView;
    private BottomDialog dialog;
    private PostsDetailsApi post;

    public BuyTipView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16 dp in pixels, e.g. 48 px at density 3.0. Used all round and as the gap above each
        // button.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        goodsView = new TextView(context);
        buyView = new TextView(context);
        buyView.setText(R.string.oc_buy_immediately);
        TextView cancelView = new TextView(context);
        cancelView.setText(R.string.oc_cancel);
        addView(goodsView);
        // Both buttons share one listener; onClick tells them apart by view.
        for (TextView view : new TextView[] {buyView, cancelView}) {
            view.setPadding(0, padding, 0, 0);
            view.setOnClickListener(this);
            addView(view);
        }
    }

    /** The dialog the sheet's buttons close. */
    public void setCancel(BottomDialog dialog) {
        // Must be set before either button is pressed, since onClick dismisses it first.
        this.dialog = dialog;
    }

    /** The goods post to buy. */
    public void setDetailApi(PostsDetailsApi post) {
        this.post = post;
        // Format arguments in order: subject, price, stock.
        goodsView.setText(getContext().getString(R.string.oc_buy_tip, post.getSubject(), post.getPay_value(), post.getPost_num()));
    }

    @Override
    public void onClick(View v) {
        // Either button closes the sheet before anything else happens.
        dialog.dismiss();
        if (v == buyView) {
            // The context must be an Activity for this cast. The post comes from setDetailApi,
            // which must have been called.
            new PostPayService((Activity) getContext()).getChannelOrder(post);
        }
    }
}
