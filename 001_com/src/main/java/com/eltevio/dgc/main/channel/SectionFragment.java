package com.eltevio.dgc.main.channel;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.entity.api.GetOneAppSetting;

import selnotia.xingchenjiaoliu.R;

/**
 * Page 0 of the channel tab: holds the channel style the app's "channel_style" setting names.
 * A value other than "3" shows ExpandableChannelFragment; "3", no setting or a failed request
 * shows GridChannelFragment (style 3).
 */
public class SectionFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_section;
    }

    @Override
    public void setupData() {
        // Bound to DESTROY_VIEW, so an answer that comes after the view is gone does not swap
        // child fragments.
        ApiClient.getInstance().getAppSettingByKey(getString(R.string.ibg_kind), "channel_style")
                .compose(this.<GetOneAppSetting>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxSchedulers.<GetOneAppSetting>applySchedulers())
                .subscribe(new ChannelStyleSubscriber(this));
    }

    /**
     * Shows the style: the expandable one, or the grid.
     */
    void showStyle(boolean expandable) {
        // replace, not add, so a later answer does not stack a second style. The child manager
        // keeps the style inside this fragment.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.section_container,
                        expandable ? ExpandableChannelFragment.newInstance() : GridChannelFragment.newInstance())
                .commit();
    }

    public static SectionFragment newInstance() {
        return new SectionFragment();
    }
}
