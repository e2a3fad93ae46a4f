package com.eltevio.dgc.main.channel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The layout manager of the grid's horizontal class lists.
 */
public class ScrollLayoutManager extends LinearLayoutManager {

    /**
     * Passes the orientation and reverse flag straight to LinearLayoutManager.
     */
    public ScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
