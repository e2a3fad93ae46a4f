package com.eltevio.dgc.entity.api;

/**
 * One app setting value.
 */
public class GetOneAppSetting extends ResultApi {
    /**
     * Raw text, null when the answer omits it; callers parse and check it.
     */
    private String setting_value;

    public String getSetting_value() {
        return setting_value;
    }
}
