package com.eltevio.dgc.authcredit;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The user's authentication. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class AuthenticationActivity extends BaseFragmentActivity {
}
