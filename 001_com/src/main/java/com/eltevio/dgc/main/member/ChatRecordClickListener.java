package com.eltevio.dgc.main.member;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.entity.AllChatRecord;

/**
 * Opens the chat records of the user a record names: the other party of one user's record, the
 * sender of a record of the whole app.
 */
class ChatRecordClickListener implements View.OnClickListener {
    final ChatRecordAdapter adapter;
    final AllChatRecord.ListBean record;

    ChatRecordClickListener(ChatRecordAdapter adapter, AllChatRecord.ListBean record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // The null check on uid decides both extras, so they always name the same user.
        boolean oneUser = record.getUid() != null;
        Intent intent = new Intent(adapter.context, ChatRecordActivity.class);
        intent.putExtra("uid", oneUser ? record.getUid() : record.getFrom_uid());
        intent.putExtra("nick", oneUser ? record.getUser_name() : record.getFrom_user_name());
        adapter.context.startActivity(intent);
    }
}
