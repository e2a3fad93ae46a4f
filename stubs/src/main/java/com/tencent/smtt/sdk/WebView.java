// Stand-in written for this project for the X5 web view (com.tencent.smtt.sdk), which can't be had:
// a plain android.webkit.WebView under the X5 name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform WebView under the X5 class name; everything it does is android.webkit.WebView's.
 */
public class WebView extends android.webkit.WebView {

    /**
     * Unlike the X5 WebView, a FrameLayout that holds its web view, this view is itself an
     * android.webkit.WebView.
     */
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
