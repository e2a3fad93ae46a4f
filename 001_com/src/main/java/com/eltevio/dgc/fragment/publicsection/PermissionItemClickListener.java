package com.eltevio.dgc.fragment.publicsection;

import android.view.View;
import android.view.ViewParent;

/**
 * Selects the clicked item of the PermissionSelectView that holds the row and calls its callback
 * back with the item's id.
 */
class PermissionItemClickListener implements View.OnClickListener {
    final PermissionSelectView.PermissionAdapter adapter;
    /**
     * Bound with the row; it indexes view.items and is passed to setSelect.
     */
    final int position;

    PermissionItemClickListener(PermissionSelectView.PermissionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = v.getParent();
        // The row must sit inside a PermissionSelectView; the walk stops only there.
        while (!(parent instanceof PermissionSelectView)) {
            parent = parent.getParent();
        }
        PermissionSelectView view = (PermissionSelectView) parent;
        // Selected before the callback runs, so the callback sees the new selection.
        view.setSelect(position);
        if (view.callBack != null) {
            view.callBack.onSelected(view.items.get(position).id);
        }
    }
}
