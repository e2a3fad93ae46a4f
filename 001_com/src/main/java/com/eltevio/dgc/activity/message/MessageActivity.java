package com.eltevio.dgc.activity.message;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The user's messages. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class MessageActivity extends BaseFragmentActivity {
}
