package com.eltevio.dgc.entity;

import java.util.List;

/**
 * A row of the channel grid that shows the channel classes as one horizontal list. Built on the
 * client.
 */
public class OfficialChannelClassEntity {
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here.
     */
    private final List<ChannelResponse.ClassifyListBean> list;

    public OfficialChannelClassEntity(List<ChannelResponse.ClassifyListBean> list) {
        this.list = list;
    }

    public List<ChannelResponse.ClassifyListBean> getList() {
        return list;
    }
}
