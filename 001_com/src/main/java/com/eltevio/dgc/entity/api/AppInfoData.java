/*
 * Extends ResultApi with five read-only strings for one app: its kind, name, description, share
 * link and the id of its logo image. No setters are declared, so callers only read these values.
 */
package com.eltevio.dgc.entity.api;

/**
 * The app record of one app_kind (app/app_info).
 */
public class AppInfoData extends ResultApi {
    private String app_kind;
    private String app_name;
    private String app_desc;
    private String share_url;
    private String logo_id;

    public String getApp_kind() {
        return app_kind;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getLogo_id() {
        return logo_id;
    }
}
