package com.eltevio.dgc.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich (HTML) content of a link post, in a web view. Every web view made here is listed in
 * webViews, which the post screen resumes, pauses and clears with its own lifecycle.
 */
public class SuperLinkRL extends RelativeLayout {
    /**
     * This list is static and shared by every instance. Nothing here removes a view, so the post
     * screen has to clear it.
     */
    public static List<WebView> webViews = new ArrayList<WebView>();

    public SuperLinkRL(Context context, String html) {
        super(context);
        WebView webView = new WebView(context);
        // The HTML is loaded as text in UTF-8, with no base URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webViews.add(webView);
    }
}
