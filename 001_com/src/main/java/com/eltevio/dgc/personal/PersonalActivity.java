package com.eltevio.dgc.personal;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * A user's home page. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class PersonalActivity extends BaseFragmentActivity {
}
