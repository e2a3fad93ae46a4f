package com.eltevio.dgc.fragment;

import android.view.View;

/**
 * Consumes clicks on MeFragment's root so they don't reach the views below the tab.
 */
class RootClickListener implements View.OnClickListener {
    final MeFragment fragment;

    RootClickListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    /**
     * Left empty: setting any listener is what marks the click handled.
     */
    @Override
    public void onClick(View v) {
    }
}
