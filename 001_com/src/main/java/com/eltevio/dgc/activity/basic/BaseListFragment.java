package com.eltevio.dgc.activity.basic;

import android.widget.ListView;

/**
 * Base of a fragment built around one list.
 */
public abstract class BaseListFragment extends BaseFragment {

    public abstract ListView getListView();
}
