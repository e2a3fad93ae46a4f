package com.eltevio.dgc.entity.api;

/**
 * A new order of a service or goods post (date/create_order): its order number and id.
 */
public class CreateOrderApi extends ResultApi {
    private String order_sn;
    /**
     * An int, so it reads as 0 when the answer omits order_id.
     */
    private int order_id;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_id() {
        return order_id;
    }
}
