/*
 * Returns a tinted wrapper. mutate first gives the drawable its own state, so the tint does not
 * spread to other drawables loaded from the same resource.
 */
package com.eltevio.dgc.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Tints drawables without changing the shared resource.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
