package com.eltevio.dgc.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.util.AppContextHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels the logged-in user joined or follows, kept per user in SharedPreferences.
 */
public enum ChannelManager {
    INSTANCE;

    private static final Gson GSON = new Gson();

    private SharedPreferences prefs() {
        return MainApplication.getAppContext().getSharedPreferences("joined_channels", Context.MODE_PRIVATE);
    }

    /**
     * Keyed by uid and read on every call, so each user has their own list and switching users
     * switches lists.
     */
    private String key() {
        return String.valueOf(AppContextHolder.UserSession.getInstance().getUid());
    }

    /**
     * A new list of the joined channels, in their stored order; empty when there are none.
     */
    public List<Channel> getJoinedChannels() {
        String json = prefs().getString(key(), null);
        // A fresh list on each call, so callers may change it without touching the stored one.
        return json == null ? new ArrayList<Channel>()
                : GSON.<List<Channel>>fromJson(json, new TypeToken<List<Channel>>() {
                }.getType());
    }

    /**
     * Keeps the list as the joined channels.
     */
    public void setJoinedChannels(List<Channel> channels) {
        // apply() writes to disk in the background, but a following get already sees the new
        // value.
        prefs().edit().putString(key(), GSON.toJson(channels)).apply();
    }

    /**
     * Adds the channel to the joined list when its is_stared flag is set, else takes it out. With
     * first set an added channel goes to the front, else to the end.
     */
    public void updateChannel(Channel channel, boolean first) {
        List<Channel> channels = getJoinedChannels();
        // Removed first so the channel is never listed twice. Removal relies on Channel's equals.
        channels.remove(channel);
        if (channel.getIs_stared()) {
            channels.add(first ? 0 : channels.size(), channel);
        }
        setJoinedChannels(channels);
    }
}
