package com.eltevio.dgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text shown folded to its first lines; a tap unfolds it to its full length and folds it again.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    private static final int FOLDED_LINES = 3;
    /**
     * The text starts folded, and each tap flips it.
     */
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the line limit altogether.
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
