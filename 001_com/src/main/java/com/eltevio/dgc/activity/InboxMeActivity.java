package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The user's own posts and replies. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class InboxMeActivity extends BaseFragmentActivity {
}
