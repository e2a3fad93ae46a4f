package com.eltevio.dgc.channel.date;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The user's service orders. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class OrderActivity extends BaseFragmentActivity {
}
