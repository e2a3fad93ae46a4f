/*
 * A horizontal row of three equal text cells, built in code, showing a post's sales or bookings
 * count, its rating and its refund time. Each setter fills one cell from a string resource.
 */
package com.eltevio.dgc.channel.date.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnotia.xingchenjiaoliu.R;

/**
 * The bar of a service (k_status 256) or goods (512) post: how many booked or bought it, its
 * rating and its refund time.
 */
public class DatePostBarView extends LinearLayout {
    private final TextView payView;
    private final TextView starView;
    private final TextView refundView;

    public DatePostBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        payView = addText(context);
        starView = addText(context);
        refundView = addText(context);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        // Width 0 with weight 1 for each of the three cells splits the row's width into equal
        // thirds.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    public void setPayInfo(int payNum, int kStatus) {
        // Only kStatus 512 reads as sold; every other value, 256 included, gets the booked
        // wording.
        payView.setText(getContext().getString(kStatus == 512 ? R.string.oc_sold_num : R.string.oc_booked_num, payNum));
    }

    public void setStar(float score) {
        starView.setText(getContext().getString(R.string.oc_order_score, score));
    }

    public void setRefundTime(String time) {
        refundView.setText(getContext().getString(R.string.oc_refund_time, time));
    }
}
