/*
 * Fills a ListView with a single fixed row saying the post has no replies yet; the row carries no
 * data.
 */
package com.eltevio.dgc.adapter.post;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selnotia.xingchenjiaoliu.R;

/**
 * The post screen's list while the post has no replies: one row saying so.
 */
public class PostListAdapter extends BaseAdapter {
    private final Context context;

    public PostListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always one row, whatever the post.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        // 80 dp is turned into pixels by the screen density and cast down: at density 2.0 the row
        // is at least 160 px high, at 1.5 at least 120 px.
        row.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        row.setText(R.string.oc_no_reply_yet);
        return row;
    }
}
