/*
 * Click handler for a member row. It starts ChatRecordActivity through the adapter's context and
 * passes the member's uid and user name under the "uid" and "nick" extras, the same keys
 * ChatRecordClickListener fills.
 */
package com.eltevio.dgc.main.member;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.entity.api.MemberTab;

/**
 * Opens the chat records of the member a row shows.
 */
class MemberClickListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final MemberTab.UserListBean user;

    MemberClickListener(MemberAdapter adapter, MemberTab.UserListBean user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ChatRecordActivity.class);
        intent.putExtra("uid", user.getUid());
        intent.putExtra("nick", user.getUser_name());
        adapter.context.startActivity(intent);
    }
}
