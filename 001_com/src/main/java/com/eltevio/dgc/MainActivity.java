package com.eltevio.dgc;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Placeholder for the launcher, which the start issue writes (it opens the post screen for the
 * START_POSTS_DETAILS_ACTIVITY and post_id extras). It is here only so that the post screen,
 * which sends its app links there, compiles; the start issue's MainActivity replaces it.
 */
public class MainActivity extends BaseFragmentActivity {
}
