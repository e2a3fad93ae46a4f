// Stand-in written for this project for the payment SDK, which can't be had. It takes no money: an
// order handed to it stays unpaid until a test pays it.
package com.eltevio.pay;

/**
 * The payment step after the server has created an order. pay() keeps the order as the one
 * waiting for payment and answers that it is not paid. Only {@link #markPaid()}, which tests call
 * and the app never does, pays the order waiting for payment and tells its listener.
 */
public final class PaySdk {

    /** What the caller does once an order is paid. */
    public interface PaidListener<T> {
        void onPaid(T order);
    }

    private static Object unpaid;
    private static PaidListener<Object> listener;

    private PaySdk() {
    }

    /** Hands over the order to pay and the listener for its payment; answers whether it is paid: never here. */
    @SuppressWarnings("unchecked")
    public static <T> boolean pay(T order, PaidListener<? super T> onPaid) {
        unpaid = order;
        listener = (PaidListener<Object>) onPaid;
        return false;
    }

    /** Pays the order waiting for payment, if any, and tells its listener: for tests only. */
    public static void markPaid() {
        if (unpaid != null) {
            Object order = unpaid;
            unpaid = null;
            listener.onPaid(order);
        }
    }
}
