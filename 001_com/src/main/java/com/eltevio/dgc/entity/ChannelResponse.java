/*
 * Holds three lists for the grid channel tab: channel classes that each carry their own channels,
 * the user's custom channels, and a plain channel list. The getters hand out the lists themselves,
 * not copies.
 */
package com.eltevio.dgc.entity;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.ResultApi;

import java.util.List;

/**
 * Layout data of the grid channel tab (pindao/pindao_sort_info).
 */
public class ChannelResponse extends ResultApi {
    /**
     * Each entry groups channels under one class, with that class's own id, title and image id.
     */
    private List<ClassifyListBean> classify_list;
    private List<Channel> custom_list;
    private List<Channel> list;

    public List<ClassifyListBean> getClassify_list() {
        return classify_list;
    }

    public List<Channel> getCustom_list() {
        return custom_list;
    }

    public List<Channel> getList() {
        return list;
    }

    /**
     * One channel class with its channels.
     */
    public static class ClassifyListBean {
        private String id;
        private String title;
        private String img_id;
        private List<Channel> channels;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_id() {
            return img_id;
        }

        public List<Channel> getChannels() {
            return channels;
        }
    }
}
