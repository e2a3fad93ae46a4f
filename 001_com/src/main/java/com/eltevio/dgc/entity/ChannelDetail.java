package com.eltevio.dgc.entity;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.ResultApi;

import java.util.List;

/**
 * A page of channels (pindao/pindao_api with k_status, pindao/pindao_class_api).
 */
public class ChannelDetail extends ResultApi {
    /**
     * Null when nothing sets it; check before iterating.
     */
    private List<Channel> list;

    public List<Channel> getList() {
        return list;
    }
}
