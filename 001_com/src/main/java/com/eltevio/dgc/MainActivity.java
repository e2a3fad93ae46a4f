package com.eltevio.dgc;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * The launcher that hosts the main tabs. Placeholder until the launcher is written: for now it is
 * only the host type SquareFragment tells apart.
 */
public class MainActivity extends BaseFragmentActivity {
}
