/*
 * Base fragment that inflates an optional layout and runs view setup, then data loading, inside
 * onCreateView. It also republishes the destruction of its view and of itself as events that
 * requests can be bound to.
 */
package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.eltevio.api.lifecycle.LifecycleBinding;
import com.eltevio.api.lifecycle.FragmentEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of the app's fragments. The default view is getLayoutId() inflated, then initViews(view)
 * and setupData() run.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * A PublishSubject reaches only subscribers present when it emits, so a request bound after an
     * event never sees that event.
     */
    private final PublishSubject<FragmentEvent> lifecycle = PublishSubject.create();

    public int getLayoutId() {
        return 0;
    }

    public void initViews(View view) {
    }

    public void setupData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means no view: nothing is inflated and neither hook runs.
        if (getLayoutId() == 0) {
            return null;
        }
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        setupData();
        return view;
    }

    public Context getHostContext() {
        return getActivity();
    }

    public void showToast(String message) {
        // Once detached, getActivity() is null, so a late result drops its toast instead of
        // failing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        return LifecycleBinding.bindUntil(lifecycle, event);
    }

    /**
     * Bound to the whole fragment lifecycle: the subscription ends at DESTROY.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onDestroyView() {
        // The event is emitted before the super call, so bound requests end while the view still
        // exists.
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
