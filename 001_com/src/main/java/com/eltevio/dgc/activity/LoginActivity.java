/*
 * Sends the typed account and password as one login request. An accepted answer stores the user in
 * the session, posts a login event on the default EventBus and closes the screen; a refused answer
 * or a failure only shows a toast.
 */
package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.EditText;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.AppContextHolder;

import org.greenrobot.eventbus.EventBus;

import selnotia.xingchenjiaoliu.R;

/**
 * The login screen: an account (phone number or uid) and a password, checked by c/login_website. A
 * login the server accepts is kept in the session and announced with LoginStatusEvent("login_event");
 * a refusal shows the server's msg and the screen stays.
 */
public class LoginActivity extends BaseFragmentActivity {

    private EditText accountEdit;
    private EditText pwdEdit;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        accountEdit = (EditText) findViewById(R.id.login_account_et);
        pwdEdit = (EditText) findViewById(R.id.login_pwd_et);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * The account is trimmed but the password is sent as typed, so spaces around the password
     * count.
     */
    private void login() {
        // Binding to this activity's DESTROY event makes closing the screen end the request. The
        // result arrives on the main thread, where the toast and finish are called.
        ApiClient.getInstance().loginWebsite(accountEdit.getText().toString().trim(), pwdEdit.getText().toString(),
                getString(R.string.ibg_kind), null, null)
                .compose(this.<LoginAutoApi>bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.<LoginAutoApi>applySchedulers())
                .subscribe(new ApiSubscriber<LoginAutoApi>() {
                    @Override
                    public void onNext(LoginAutoApi info) {
                        if (info.isRet()) {
                            // The session is saved before the event is posted, so listeners that
                            // read the session find the new user.
                            AppContextHolder.UserSession.getInstance().saveUserInfo(info);
                            EventBus.getDefault().post(new LoginStatusEvent("login_event"));
                            // The screen closes only on success; after a refusal the fields keep
                            // their input for another try.
                            finish();
                        } else {
                            showToast(info.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }
                });
    }
}
