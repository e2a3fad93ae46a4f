package com.eltevio.dgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for user-written text (titles, contents, messages).
 */
public class CommTextView extends TextView {

    /**
     * The only constructor takes attributes, so this view is made from layouts.
     */
    public CommTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
