/*
 * A popup text centred over the anchor's window that shows a message plus its experience and
 * points line, then closes itself. show fills the text, shows the popup and posts this object on
 * the anchor with a two-second delay. run is called then on the anchor's thread and dismisses the
 * popup.
 */
package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import selnotia.xingchenjiaoliu.R;

/**
 * A note in the middle of the screen after posting: the message, and the experience and points
 * earned. It closes itself after two seconds.
 */
public class ExpPointsDialog extends PopupWindow implements Runnable {
    private final View anchor;
    private final TextView text;

    public ExpPointsDialog(Context context, View anchor) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        text = (TextView) getContentView();
        text.setBackgroundColor(0xCC000000);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels: on a density-2 screen that is 32 px of padding on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
    }

    public void show(String message, int exp, int points) {
        text.setText(message + "\n" + text.getContext().getString(R.string.oc_exp_points, exp, points));
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        anchor.postDelayed(this, 2000);
    }

    @Override
    public void run() {
        dismiss();
    }
}
