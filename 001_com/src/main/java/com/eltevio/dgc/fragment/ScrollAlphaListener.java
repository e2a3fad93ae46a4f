/*
 * Fades MeFragment's title bar as its scroll view moves: the scroll offset becomes a fraction over
 * 350 px, which darkens the title text and message icon from white toward black and raises the
 * title bar background's alpha.
 */
package com.eltevio.dgc.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;

import com.eltevio.dgc.widget.CustomNewScrollView;

import selnotia.xingchenjiaoliu.R;

class ScrollAlphaListener implements CustomNewScrollView.OnScrollListener {
    final MeFragment fragment;

    ScrollAlphaListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onScroll(int scrollY) {
        // The offset is clamped to the range 0 to 1. For example, scrollY 175 gives 0.5 and a grey
        // level of 127 (127.5 truncated); scrollY 700 is clamped to 1, giving black text and an
        // opaque background.
        fragment.scrollAlpha = (float) scrollY / 350;
        if (fragment.scrollAlpha < 0) {
            fragment.scrollAlpha = 0;
        }
        if (fragment.scrollAlpha >= 1) {
            fragment.scrollAlpha = 1;
        }

        float color = 255 * (1 - fragment.scrollAlpha);
        fragment.rightEditTv.setTextColor(Color.argb(255, (int) color, (int) color, (int) color));
        fragment.centerTitleTv.setTextColor(Color.argb(255, (int) color, (int) color, (int) color));

        // A fresh wrapped and mutated drawable on each scroll keeps the tint off other users of
        // the same resource.
        Drawable drawable = DrawableCompat.wrap(fragment.getResources().getDrawable(R.drawable.xn_message_icon));
        drawable.mutate().setColorFilter(Color.argb(255, (int) color, (int) color, (int) color), PorterDuff.Mode.SRC_IN);

        fragment.rightIcon.setImageDrawable(drawable);
        ViewCompat.setAlpha(fragment.titleBarBgLl, fragment.scrollAlpha);
    }
}
