package com.eltevio.api.lifecycle;

/**
 * Lifecycle events of a fragment that a request can be bound to.
 */
public enum FragmentEvent {
    /**
     * BaseFragment sends DESTROY_VIEW from onDestroyView and DESTROY from onDestroy.
     */
    DESTROY_VIEW, DESTROY
}
