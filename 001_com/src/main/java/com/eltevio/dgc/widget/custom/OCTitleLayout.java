/*
 * Builds a horizontal title bar in code with a back arrow, a title that takes the spare width, a
 * right text button and an empty right-hand container, in that order. Screens reach these parts
 * through the getters to set text, listeners or extra views. The back arrow finishes the hosting
 * activity. setDoubleClickListener gives the title a gesture detector, so a double tap jumps a
 * given list to its first row.
 */
package com.eltevio.dgc.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The title bar of the app's screens: a back button on the left, the title, a text button and a
 * free area on the right.
 */
public class OCTitleLayout extends LinearLayout {
    private final TextView leftBtn;
    private final TextView titleText;
    private final TextView rightBtn;
    private final LinearLayout rightExpandLL;

    public OCTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftBtn = new TextView(context);
        leftBtn.setText("‹");
        leftBtn.setTextSize(24);
        leftBtn.setPadding(24, 0, 24, 0);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity, the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        rightBtn = new TextView(context);
        rightBtn.setPadding(24, 0, 24, 0);
        rightExpandLL = new LinearLayout(context);
        rightExpandLL.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the title whatever the other three children leave, so longer
        // button text narrows the title instead of pushing the right-hand views off.
        addView(titleText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Empty here; screens add their own views through getRightExpandLL.
        addView(rightExpandLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public TextView getLeftBtn() {
        return leftBtn;
    }

    public TextView getRightBtn() {
        return rightBtn;
    }

    public LinearLayout getRightExpandLL() {
        return rightExpandLL;
    }

    /**
     * A double tap on the title scrolls the list back to its top.
     */
    public void setDoubleClickListener(final ListView listView) {
        // A new detector is made on each call and captured by the touch listener. A later call
        // replaces the listener, so only the last list given is scrolled.
        final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listView.setSelection(0);
                return true;
            }
        });
        titleText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the title goes to the detector, which calls onDoubleTap when two
                // taps come close together.
                return detector.onTouchEvent(event);
            }
        });
    }
}
