package com.eltevio.dgc.channel.date.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The price of a service or goods post.
 */
public class DateMoneyView extends TextView {

    public DateMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text appearance to the given style. */
    public void setSmallTextSize(int styleRes) {
        // Applies all of the style's text attributes, not only its size.
        setTextAppearance(getContext(), styleRes);
    }
}
