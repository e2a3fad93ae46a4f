package com.eltevio.dgc.channel.business;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Writes a goods post in a business channel. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class PostGoodsActivity extends BaseFragmentActivity {
}
