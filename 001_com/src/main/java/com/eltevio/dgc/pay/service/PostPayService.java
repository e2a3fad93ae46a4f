package com.eltevio.dgc.pay.service;

import android.app.Activity;

import com.eltevio.dgc.entity.api.PostsDetailsApi;

/**
 * Orders and pays for a service post (k_status 256). For issue 12 (booking), which fills it in;
 * until then it does nothing.
 */
public class PostPayService {

    public PostPayService(Activity activity) {
    }

    public void getChannelOrder(PostsDetailsApi post) {
    }
}
