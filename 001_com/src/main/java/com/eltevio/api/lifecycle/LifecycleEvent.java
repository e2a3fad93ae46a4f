package com.eltevio.api.lifecycle;

/**
 * Lifecycle events of an activity that a request can be bound to.
 */
public enum LifecycleEvent {
    /**
     * BaseFragmentActivity sends this from onDestroy, before super.onDestroy.
     */
    DESTROY
}
