package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

import java.util.List;

/**
 * A page of private-chat records: all of the app (sns/app_user_chat_list) or one user's
 * (sns/user_all_msgs).
 */
public class AllChatRecord extends ResultApi {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message. Records of the whole app use the from_/to_ fields, records of one user
     * uid, tx_id and user_name (the other party).
     */
    public static class ListBean {
        private String from_uid;
        private String from_tx_id;
        private String from_user_name;
        private String to_tx_id;
        private String to_user_name;
        private String uid;
        private String tx_id;
        private String user_name;
        /**
         * A long, so values past the int limit of 2,147,483,647 still fit.
         */
        private long save_time_i;
        private String msgX;

        public String getFrom_uid() {
            return from_uid;
        }

        public String getFrom_tx_id() {
            return from_tx_id;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public String getTo_tx_id() {
            return to_tx_id;
        }

        public String getTo_user_name() {
            return to_user_name;
        }

        public String getUid() {
            return uid;
        }

        public String getTx_id() {
            return tx_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public long getSave_time_i() {
            return save_time_i;
        }

        public String getMsgX() {
            return msgX;
        }
    }
}
