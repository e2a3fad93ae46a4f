package com.eltevio.dgc.main.channel;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.ChannelResponse;
import com.eltevio.dgc.entity.ChannelTitle;
import com.eltevio.dgc.entity.CustomChannel;
import com.eltevio.dgc.entity.LoginItem;
import com.eltevio.dgc.entity.OfficialChannelClassEntity;
import com.eltevio.dgc.util.AppContextHolder;

import selnotia.xingchenjiaoliu.R;

/**
 * Rebuilds the grid's rows from the sort info: the classes under a title as one horizontal row,
 * the channels under a title four to a row, the login row when logged out, then the custom
 * channels under a title, one to a row. Empty parts are left out.
 */
class GridChannelSubscriber extends ApiSubscriber<ChannelResponse> {
    final GridChannelFragment fragment;

    GridChannelSubscriber(GridChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ChannelResponse response) {
        // The indicator stops before anything else, on refused answers too.
        fragment.swipeRefresh.setRefreshing(false);
        // A refused answer leaves the old rows in place.
        if (!response.isRet()) {
            fragment.showToast(response.getMsg());
            return;
        }
        // Rows are rebuilt from scratch on each answer, so the order of the steps below is the
        // grid's order.
        fragment.items.clear();
        if (response.getClassify_list() != null && !response.getClassify_list().isEmpty()) {
            fragment.items.add(new ChannelTitle(fragment.getString(R.string.channel_grid_classes)));
            // All classes go into one item, which the grid shows as a single horizontal row.
            fragment.items.add(new OfficialChannelClassEntity(response.getClassify_list()));
        }
        if (response.getList() != null && !response.getList().isEmpty()) {
            fragment.items.add(new ChannelTitle(fragment.getString(R.string.channel_grid_channels)));
            fragment.items.addAll(response.getList());
        }
        // The login row follows the session at the time of the answer, not the response.
        if (AppContextHolder.UserSession.getInstance().getUserInfo() == null) {
            fragment.items.add(new LoginItem(fragment.getString(R.string.channel_grid_login)));
        }
        if (response.getCustom_list() != null && !response.getCustom_list().isEmpty()) {
            fragment.items.add(new ChannelTitle(fragment.getString(R.string.channel_grid_custom)));
            // Wrapping gives these channels their own class, so the multi-type list binds them
            // apart from the plain channel rows.
            for (Channel channel : response.getCustom_list()) {
                fragment.items.add(new CustomChannel(channel));
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
