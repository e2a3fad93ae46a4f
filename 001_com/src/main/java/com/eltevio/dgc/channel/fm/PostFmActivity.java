package com.eltevio.dgc.channel.fm;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Writes an audio post. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class PostFmActivity extends BaseFragmentActivity {
}
