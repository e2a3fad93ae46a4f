package com.eltevio.dgc.entity.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of members that match a search (app/app_shequn_search).
 */
public class MemberSearch extends ResultApi {
    /**
     * Starts empty, so getList is non-null unless the answer sends null.
     */
    private List<MemberTab.UserListBean> list = new ArrayList<>();

    public List<MemberTab.UserListBean> getList() {
        return list;
    }
}
