package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Creates or edits a channel. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class EditChannelActivity extends BaseFragmentActivity {
}
