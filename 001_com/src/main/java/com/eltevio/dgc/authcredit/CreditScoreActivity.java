package com.eltevio.dgc.authcredit;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The user's credit score. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class CreditScoreActivity extends BaseFragmentActivity {
}
