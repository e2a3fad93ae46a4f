package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The user's files. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class MyFileActivity extends BaseFragmentActivity {
}
