package com.eltevio.dgc.fragment.chat;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * A private chat with one user. The screen itself is not part of this project; it is a declared target that the
 * app's code starts.
 */
public class FriendMsgActivity extends BaseFragmentActivity {
}
