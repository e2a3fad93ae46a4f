package com.eltevio.dgc.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public final class KeyboardUtil {

    /**
     * This class only has static helpers. hideKeyboard needs a view attached to a window, because
     * it hides by that window's token.
     */
    private KeyboardUtil() {
    }

    /** Hides the keyboard of the view's window. */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
