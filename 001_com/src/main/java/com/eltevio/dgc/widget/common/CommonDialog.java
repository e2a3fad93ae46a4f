package com.eltevio.dgc.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows the content view it is built with; made with {@link CommonDialogBuilder}.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds a CommonDialog: its content view and, optionally, the default style (full width at
     * the bottom of the screen) and the default animation (slides in from the bottom).
     */
    public static class CommonDialogBuilder {
        private final CommonDialog dialog;

        public CommonDialogBuilder(Context context) {
            dialog = new CommonDialog(context);
        }

        public CommonDialogBuilder withDefaultStyle() {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            return this;
        }

        public CommonDialogBuilder withDefaultAnimation() {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
            return this;
        }

        public CommonDialogBuilder setContentView(View view) {
            dialog.setContentView(view);
            return this;
        }

        /** Shows the dialog, opened from the anchor view that was tapped, and returns it. */
        public CommonDialog show(View anchor) {
            dialog.show();
            return dialog;
        }
    }
}
