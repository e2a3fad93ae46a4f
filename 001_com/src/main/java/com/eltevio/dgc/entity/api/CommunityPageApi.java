/*
 * Adds the community header to ResultApi's ret and msg through getters only; nothing in the class
 * changes a field once it is filled.
 */
package com.eltevio.dgc.entity.api;

import com.eltevio.db.bean.Channel;

import java.util.List;

/**
 * Header data of the community page (app/app_shequn_page): name, counts, brief, link, image ids
 * of the icon, background and QR codes, and a list of channels.
 */
public class CommunityPageApi extends ResultApi {
    private String app_id;
    private String name;
    private String brief;
    private String link;
    /**
     * Both counts are ints that read 0 when unset, and they are stored values, not derived from
     * the size of list.
     */
    private int member_num;
    private int channel_num;
    private String icon_id;
    private String bg_id;
    /**
     * Three separate QR image ids, one for Android, one for iOS and a general one; each may be
     * null on its own.
     */
    private String android_qr_id;
    private String ios_qr_id;
    private String qr_id;
    /**
     * No initializer, so getList returns null when the list was never set; check it before
     * iterating.
     */
    private List<Channel> list;

    public String getApp_id() {
        return app_id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getLink() {
        return link;
    }

    public int getMember_num() {
        return member_num;
    }

    public int getChannel_num() {
        return channel_num;
    }

    public String getIcon_id() {
        return icon_id;
    }

    public String getBg_id() {
        return bg_id;
    }

    public String getAndroid_qr_id() {
        return android_qr_id;
    }

    public String getIos_qr_id() {
        return ios_qr_id;
    }

    public String getQr_id() {
        return qr_id;
    }

    public List<Channel> getList() {
        return list;
    }
}
