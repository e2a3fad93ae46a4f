package com.eltevio.dgc.entity.event;

/**
 * A date/service order was paid: its order number and order id.
 */
public class DatePayEvent {
    private String orderSn;
    private String orderId;

    /**
     * The order number comes first and the order id second; swapping them compiles silently.
     */
    public DatePayEvent(String orderSn, String orderId) {
        this.orderSn = orderSn;
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderId() {
        return orderId;
    }
}
