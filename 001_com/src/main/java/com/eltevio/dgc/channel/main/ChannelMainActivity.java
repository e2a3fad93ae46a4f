package com.eltevio.dgc.channel.main;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * A channel's main page. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class ChannelMainActivity extends BaseFragmentActivity {
}
