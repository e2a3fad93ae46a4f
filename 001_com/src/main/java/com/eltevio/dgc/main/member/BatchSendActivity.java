/*
 * Screen with one message box that sends its text as an app message when the send button is
 * tapped. initView binds the views, initViews sets the title and makes the activity the button's
 * click handler, and onClick checks the text before it builds the request. BatchSendLoadingAction
 * runs when the request is subscribed, and BatchSendSubscriber receives the result; both are given
 * this activity.
 */
package com.eltevio.dgc.main.member;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.AppContextHolder.UserSession;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.xingchenjiaoliu.R;

public class BatchSendActivity extends BaseFragmentActivity implements View.OnClickListener {

    EditText msgEdit;
    private TextView sendButton;
    private OCTitleLayout titleLayout;
    LoadingDialog progressDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_send);
        msgEdit = (EditText) findViewById(R.id.et_msg);
        titleLayout = (OCTitleLayout) findViewById(R.id.title);
        sendButton = (TextView) findViewById(R.id.tv_send);
    }

    @Override
    protected void initViews() {
        titleLayout.setTitleText("群发私聊");
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        String msg = msgEdit.getText().toString();
        // TextUtils.isEmpty only catches a zero-length string, so text made only of spaces is
        // still sent.
        if(TextUtils.isEmpty(msg)) {
            showToast("私信不能为空");
        } else {
            // A new dialog is made on every tap with text, and it replaces the one held from any
            // earlier tap.
            progressDialog = new LoadingDialog(this);
            // The current session uid is passed for both of the last two arguments, and
            // bindUntilEvent drops the subscription when the activity is destroyed.
            ApiClient.getInstance().sendAppMessage(msg, null, 0, "", UserSession.getInstance().getUid(), UserSession.getInstance().getUid())
                    .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(new BatchSendLoadingAction(this))
                    .subscribe(new BatchSendSubscriber(this));
        }
    }
}
