package com.eltevio.dgc.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.waychel.tools.widget.CircleImageView;

/**
 * An image drawn inside a circle (icons and avatars).
 */
public class ShapeImageView extends CircleImageView {

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
