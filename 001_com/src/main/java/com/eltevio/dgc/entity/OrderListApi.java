/*
 * Holds OrderBean, the record of one order: its order number, numeric order id, the user's uid,
 * name and phone. The outer class declares no members of its own and only serves as the enclosing
 * name for OrderBean.
 */
package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * Orders of the date/service channels.
 */
public class OrderListApi {

    /**
     * One order.
     */
    public static class OrderBean implements Serializable {
        /**
         * A fixed serial version, so a stream written by one build of OrderBean still reads back
         * in another as long as the fields stay compatible.
         */
        private static final long serialVersionUID = 1L;

        private String order_sn;
        private int order_id;
        private String uid;
        private String user_name;
        private String phone;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
