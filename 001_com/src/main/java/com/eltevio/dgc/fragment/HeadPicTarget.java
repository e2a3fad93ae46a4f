package com.eltevio.dgc.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows the loaded head picture as the head and as the background of MeFragment.
 */
class HeadPicTarget extends SimpleTarget<Bitmap> {
    /**
     * The target keeps the fragment reachable until the load ends.
     */
    final MeFragment fragment;

    HeadPicTarget(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // The load runs on the application context, so the fragment may be gone by now.
        if (fragment.isAdded()) {
            // Both views share one Bitmap, so neither may recycle it on its own.
            fragment.headPicView.setImageBitmap(resource);
            fragment.bgIv.setImageBitmap(resource);
        }
    }
}
