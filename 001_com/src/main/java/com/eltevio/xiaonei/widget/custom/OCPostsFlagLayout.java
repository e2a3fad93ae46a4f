/*
 * Turns a post's flag bitmask into small red labels. Each set bit among 1, 2 and 4 adds the label
 * at the same index in LABELS, and the row is hidden when none of them is set.
 */
package com.eltevio.xiaonei.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The labels of a post's flag bits: top, essence and hot.
 */
public class OCPostsFlagLayout extends LinearLayout {
    private static final int[] BITS = {1, 2, 4};
    private static final String[] LABELS = {"顶", "精", "热"};

    public OCPostsFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFlag(int flags) {
        // Old labels are removed first so that a reused view shows only the current flags. Flags 5
        // (1|4) end with the first and third labels.
        removeAllViews();
        for (int i = 0; i < BITS.length; i++) {
            if ((flags & BITS[i]) != 0) {
                TextView label = new TextView(getContext());
                label.setText(LABELS[i]);
                label.setTextSize(10);
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(0xFFFA6260);
                label.setPadding(6, 0, 6, 0);
                addView(label);
            }
        }
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }
}
