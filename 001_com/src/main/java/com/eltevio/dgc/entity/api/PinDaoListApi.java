package com.eltevio.dgc.entity.api;

import com.eltevio.db.bean.Channel;

import java.util.List;

/**
 * A list of channels (kinds) of the app.
 */
public class PinDaoListApi extends ResultApi {
    /**
     * Null when the answer omits list; there is no empty default.
     */
    private List<Channel> list;

    public List<Channel> getList() {
        return list;
    }
}
