/*
 * Starts LoginActivity from the clicked view's context, so it needs no fragment or activity
 * reference. Nothing about the row is passed to the login screen.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;

/**
 * Opens the login screen from the grid's login row.
 */
class LoginItemClickListener implements View.OnClickListener {
    final LoginItemAdapter.LoginItemViewHolder holder;

    LoginItemClickListener(LoginItemAdapter.LoginItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
    }
}
