package com.eltevio.dgc.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog at the bottom of the screen, made with its Builder. For issue 12 (buying), which fills
 * in its look and its showing; until then build() only makes the dialog with the view.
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

        public Builder initDefaults() {
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public BottomDialog build(View anchor) {
            BottomDialog dialog = new BottomDialog(context);
            dialog.setContentView(view);
            return dialog;
        }
    }
}
