package com.eltevio.dgc.entity.api;

import java.util.List;

/**
 * A page of a post's replies (lbbs/post_replies), each with its sub-replies. Times are in seconds.
 */
public class PostRepliesApi extends ResultApi {
    private List<ReplyBean> list;

    public List<ReplyBean> getList() {
        return list;
    }

    /**
     * One reply or sub-reply; a sub-reply has no reply_id and no sub_replies.
     */
    public static class ReplyBean {
        /**
         * A primitive long, so a sub-reply's missing reply_id reads as 0.
         */
        private long reply_id;
        private String uid;
        private String user_name;
        private String tx_id;
        private String content;
        /**
         * Seconds; multiply by 1000 for Java millisecond time, so 60 becomes 60000.
         */
        private long create_time;
        /**
         * Null for sub-replies, which carry none; check before iterating.
         */
        private List<ReplyBean> sub_replies;

        public long getReply_id() {
            return reply_id;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTx_id() {
            return tx_id;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<ReplyBean> getSub_replies() {
            return sub_replies;
        }
    }
}
