package com.eltevio.dgc.channel.business;

import android.content.Context;
import android.widget.LinearLayout;

import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.widget.common.BottomDialog;

/**
 * The sheet for buying goods (k_status 512). For issue 12 (buying), which fills it in; until then
 * it is empty.
 */
public class BuyTipView extends LinearLayout {

    public BuyTipView(Context context) {
        super(context);
    }

    /** The dialog the sheet's cancel button closes. */
    public void setCancel(BottomDialog dialog) {
    }

    /** The goods post to buy. */
    public void setDetailApi(PostsDetailsApi post) {
    }
}
