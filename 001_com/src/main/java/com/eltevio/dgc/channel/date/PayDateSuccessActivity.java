package com.eltevio.dgc.channel.date;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Shown when a service order is paid. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class PayDateSuccessActivity extends BaseFragmentActivity {
}
