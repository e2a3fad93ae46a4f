package com.eltevio.dgc;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import selnotia.xingchenjiaoliu.R;

/**
 * The application: holds the application context and the theme colour for the screens.
 */
public class MainApplication extends Application {
    public static MainApplication instance;
    public static Context appContext;
    public static int themeColor;
    /**
     * Which page state the post screen runs in; it resets it to 0 when it opens.
     */
    public static int pageState;

    /**
     * The static fields are set here. Anything that reads them before this point gets null or 0.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Read once at start. MainActivity uses it to colour the selected tab's label.
        themeColor = ContextCompat.getColor(this, R.color.xn_title_bg_color);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
