package com.eltevio.dgc.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.util.DensityUtil;
import com.eltevio.dgc.widget.common.CommonDialog;

import selnotia.xingchenjiaoliu.R;

/**
 * Content of a bottom dialog: one action row (its text and click are set by the caller) and a
 * cancel row that closes the dialog.
 */
public class LogisticsDetailPhoneView extends LinearLayout {
    private final TextView phoneTV;
    private final TextView cancelTV;

    public LogisticsDetailPhoneView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Rows show in the order they are added, so the action row is above cancel.
        phoneTV = addRow(context);
        cancelTV = addRow(context);
        cancelTV.setText(R.string.cancel);
    }

    private TextView addRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        // Each row is 50dp high, turned into pixels for this screen.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
        return row;
    }

    /**
     * The caller sets the action row's text and click through this view.
     */
    public TextView getPhoneTV() {
        return phoneTV;
    }

    /** Makes the cancel row close this dialog. */
    public void setCancel(final CommonDialog dialog) {
        // Until this is called, the cancel row does nothing when tapped.
        cancelTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
