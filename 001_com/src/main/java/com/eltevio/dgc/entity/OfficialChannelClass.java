package com.eltevio.dgc.entity;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.ResultApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel groups of the expandable channel tab (pindao/pindao_api without parameters).
 */
public class OfficialChannelClass extends ResultApi {
    /**
     * Null when the answer has no list; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One group: type 0 is a kind (k_status), type 2 the user's joined channels, any other
     * type a class (class_id).
     */
    public static class ListBean {
        private int type;
        private String title;
        /**
         * Boxed, so a group without k_status reads as null, not 0.
         */
        private Integer k_status;
        private String class_id;
        /**
         * Starts empty, so getChannels is non-null unless the answer sends null or setChannels
         * passes it.
         */
        private List<Channel> channels = new ArrayList<>();
        /** Set on the client once the group's channels are loaded. */
        private transient boolean loadData;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public Integer getK_status() {
            return k_status;
        }

        public String getClass_id() {
            return class_id;
        }

        public List<Channel> getChannels() {
            return channels;
        }

        public void setChannels(List<Channel> channels) {
            this.channels = channels;
        }

        public boolean isLoadData() {
            return loadData;
        }

        /**
         * The field is transient, so serializers skip it and a deserialized group starts with
         * false.
         */
        public void setLoadData(boolean loadData) {
            this.loadData = loadData;
        }
    }
}
