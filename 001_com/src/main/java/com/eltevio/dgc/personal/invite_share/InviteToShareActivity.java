package com.eltevio.dgc.personal.invite_share;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Invites friends to the community. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class InviteToShareActivity extends BaseFragmentActivity {
}
