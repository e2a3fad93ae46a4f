package com.eltevio.dgc.entity.api;

/**
 * Answer of an image upload: the id of the stored image.
 */
public class CommUpImgApi extends ResultApi {
    /**
     * Null when the answer omits img_id; ret tells whether the upload succeeded.
     */
    private String img_id;

    public String getImg_id() {
        return img_id;
    }
}
