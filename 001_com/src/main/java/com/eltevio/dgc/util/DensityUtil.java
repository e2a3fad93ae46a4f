package com.eltevio.dgc.util;

import android.content.Context;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.mvp.ChannelManager;

import java.util.List;

/**
 * Screen density conversions, and two channel helpers of the channel tab.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3dp at density 1.5
        // is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the logged-in user may create channels: managers, manage level -2 or 0.
     */
    public static boolean canCreateChannel() {
        AppContextHolder.UserSession session = AppContextHolder.UserSession.getInstance();
        int level = session.getManageLevel();
        // With no saved session the answer is always false, whatever manage level the empty info
        // gives.
        return session.getUserInfo() != null && (level == -2 || level == 0);
    }

    /**
     * Keeps the list as the logged-in user's joined channels.
     */
    public static void updateChannels(List<Channel> channels) {
        ChannelManager.INSTANCE.setJoinedChannels(channels);
    }
}
