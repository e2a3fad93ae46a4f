package com.eltevio.dgc.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog at the bottom of the screen, as wide as it, made and shown by its Builder.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        /** The defaults: no title, at the bottom, full width (build applies them). */
        public Builder initDefaults() {
            // This changes nothing, because build applies the defaults in any case.
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Makes the dialog with the view and shows it. */
        public BottomDialog build(View anchor) {
            // build also shows the dialog, and the anchor is not used.
            BottomDialog dialog = new BottomDialog(context);
            // A window feature must be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The layout is set after the content, so the window spans the screen's width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }
    }
}
