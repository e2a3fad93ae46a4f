package com.eltevio.dgc.channel.file;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Writes a file post. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class PostFileActivity extends BaseFragmentActivity {
}
