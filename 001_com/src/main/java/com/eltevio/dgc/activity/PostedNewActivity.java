package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Writes a post. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class PostedNewActivity extends BaseFragmentActivity {
}
