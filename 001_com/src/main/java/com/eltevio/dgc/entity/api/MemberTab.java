/*
 * Carries one page of members on top of ResultApi's ret and msg. Managers arrive as MListBean and
 * the other members as UserListBean. UserListBean's setters cover exactly the seven fields
 * MListBean has, uid, user_name, tx_id, create_time, loc_addr, user_group and app_kind, so a
 * manager can be copied into a UserListBean field by field and then marked with setManager(true).
 * m_list has no initializer and can be null, unlike user_list.
 */
package com.eltevio.dgc.entity.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the member list (app/app_shequn_list): managers in m_list and the other members in
 * user_list. user_list is never null.
 */
public class MemberTab extends ResultApi {
    /**
     * No initializer, so this is null when never set; check it before use.
     */
    private List<MListBean> m_list;
    private List<UserListBean> user_list = new ArrayList<>();
    /** The number of members that are not managers. */
    private int user_count;

    public List<MListBean> getM_list() {
        return m_list;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public int getUser_count() {
        return user_count;
    }

    /**
     * One member row.
     */
    public static class UserListBean {
        private String uid;
        private String user_name;
        private String tx_id;
        private long create_time;
        private String loc_addr;
        /**
         * credit_status and channel_label have getters only, so a row copied from an MListBean
         * keeps both null.
         */
        private String credit_status;
        private String user_group;
        private String channel_label;
        private String app_kind;
        /** Set on the client for rows built from m_list; the server does not send it. */
        private boolean manager;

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

        public String getTx_id() {
            return tx_id;
        }

        public void setTx_id(String tx_id) {
            this.tx_id = tx_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getLoc_addr() {
            return loc_addr;
        }

        public void setLoc_addr(String loc_addr) {
            this.loc_addr = loc_addr;
        }

        public String getCredit_status() {
            return credit_status;
        }

        public String getUser_group() {
            return user_group;
        }

        public void setUser_group(String user_group) {
            this.user_group = user_group;
        }

        public String getChannel_label() {
            return channel_label;
        }

        public String getApp_kind() {
            return app_kind;
        }

        public void setApp_kind(String app_kind) {
            this.app_kind = app_kind;
        }

        public boolean isManager() {
            return manager;
        }

        /**
         * Defaults to false, so every row filled from user_list reads as a non-manager unless this
         * is called with true.
         */
        public void setManager(boolean manager) {
            this.manager = manager;
        }
    }

    /**
     * One manager.
     */
    public static class MListBean {
        /**
         * The same fields as UserListBean minus credit_status, channel_label and manager, with
         * getters only.
         */
        private String uid;
        private String user_name;
        private String tx_id;
        private long create_time;
        private String loc_addr;
        private String user_group;
        private String app_kind;

        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTx_id() {
            return tx_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getLoc_addr() {
            return loc_addr;
        }

        public String getUser_group() {
            return user_group;
        }

        public String getApp_kind() {
            return app_kind;
        }
    }
}
