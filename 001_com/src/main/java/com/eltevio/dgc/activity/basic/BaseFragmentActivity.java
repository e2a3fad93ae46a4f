/*
 * Base activity that runs three setup hooks in a fixed order after the platform's onCreate. It
 * announces its destruction as an event that requests can be bound to.
 */
package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.eltevio.api.lifecycle.LifecycleBinding;
import com.eltevio.api.lifecycle.LifecycleEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of the app's activities. onCreate runs the hooks in the order initView (content view),
 * initViews (look up and wire views), initData (load).
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the window and any restored fragments exist before the
        // hooks run.
        super.onCreate(savedInstanceState);
        initView();
        initViews();
        initData();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String message) {
        showToast(this, message);
    }

    /**
     * Static, so code that holds only a Context can show the same short toast.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public <T> Observable.Transformer<T, T> bindUntilEvent(LifecycleEvent event) {
        return LifecycleBinding.bindUntil(lifecycle, event);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted before super.onDestroy, so requests bound to DESTROY end before the
        // activity tears down.
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
