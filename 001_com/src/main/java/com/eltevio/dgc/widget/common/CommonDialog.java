/*
 * The builder collects options, and create hands the builder itself to a new dialog. The dialog
 * reads those options in onCreate, onCreateView and onStart and builds a vertical layout in code.
 * Title, content and button are plain TextViews, each added only when its text is non-null, in
 * that order, with the caller's view placed between the content and the button.
 */
package com.eltevio.dgc.widget.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog made with its CommonDialogBuilder: a title, a text, a view of the caller's and a
 * positive button, each shown when set. The button runs its listener, if any, and closes the
 * dialog.
 */
public class CommonDialog extends DialogFragment implements View.OnClickListener {
    /**
     * This is set only by CommonDialogBuilder.create and read in each lifecycle method, so the
     * dialog must be made through the builder.
     */
    private CommonDialogBuilder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE has to be set in onCreate, before the dialog window is made, for the
        // title bar to be dropped.
        if (builder.defaultStyle) {
            setStyle(STYLE_NO_TITLE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This is 16dp in pixels (48px at density 3.0), used for the outer padding and the space
        // above the button.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        addText(root, builder.title, 18);
        addText(root, builder.content, 15);
        if (builder.contentView != null) {
            root.addView(builder.contentView);
        }
        // The button is the last text, and when no positive text was given addText returns null,
        // so no click handling is attached.
        TextView button = addText(root, builder.positiveText, 16);
        if (button != null) {
            // In a vertical LinearLayout the row fills the width by default, so Gravity.END moves
            // the label to the end side.
            button.setGravity(Gravity.END);
            button.setPadding(0, padding, 0, 0);
            button.setOnClickListener(this);
        }
        return root;
    }

    private TextView addText(LinearLayout root, CharSequence text, int sp) {
        if (text == null) {
            return null;
        }
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextSize(sp);
        root.addView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window animation is set in onStart, where getDialog already has a window.
        if (builder.defaultAnimation) {
            getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
    }

    @Override
    public void onClick(View v) {
        // The caller's listener runs first, and the dialog closes afterwards whether or not a
        // listener was given.
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(v);
        }
        dismiss();
    }

    public void show(FragmentManager manager) {
        show(manager, CommonDialog.class.getSimpleName());
    }

    public static class CommonDialogBuilder {
        private final Context context;
        private boolean defaultStyle;
        private boolean defaultAnimation;
        private String title;
        private CharSequence content;
        private View contentView;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        /** Without the window's own title bar. */
        public CommonDialogBuilder withDefaultStyle() {
            defaultStyle = true;
            return this;
        }

        /** With the platform's dialog animation. */
        public CommonDialogBuilder withDefaultAnimation() {
            defaultAnimation = true;
            return this;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog();
            dialog.builder = this;
            return dialog;
        }

        /**
         * Creates the dialog and shows it in the builder's activity; anchor is the view it was
         * opened from.
         */
        public CommonDialog show(View anchor) {
            CommonDialog dialog = create();
            // The cast throws ClassCastException when the builder was given a context that is not
            // a FragmentActivity.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager());
            return dialog;
        }
    }
}
