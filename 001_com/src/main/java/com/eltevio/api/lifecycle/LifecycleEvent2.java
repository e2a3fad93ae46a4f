package com.eltevio.api.lifecycle;

/**
 * Lifecycle events of a fragment that a request can be bound to.
 */
public enum LifecycleEvent2 {
    DESTROY_VIEW, DESTROY
}
