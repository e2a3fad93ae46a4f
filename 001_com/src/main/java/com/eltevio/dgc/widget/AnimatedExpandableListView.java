package com.eltevio.dgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable list of the channel groups; groups open and close without animation.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * The only constructor takes attributes, so this view is made from layouts.
     */
    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
