/*
 * Keeps the logged-in user's data as one Gson JSON string in a private SharedPreferences file.
 * Every getter reads and parses that string again, so each value reflects the last save.
 * saveUserInfo replaces the whole record, and setPrivateLetterUnreadCount reads the record,
 * changes it and saves it back. When nothing is stored, the getters answer from a newly made
 * LoginAutoApi, so they return its values and not a NullPointerException.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app-wide state. {@link UserSession} is the logged-in user's session, kept in
 * SharedPreferences so that a saved login survives a restart.
 */
public final class AppContextHolder {

    /**
     * No instance can be made from outside, because the class only groups the session.
     */
    private AppContextHolder() {
    }

    /**
     * The session: the user info the server gave for the logged-in user, stored as JSON. Without
     * it every value is empty and the user counts as logged out.
     */
    public static class UserSession {
        /**
         * This is an eager singleton with no fields of its own, so sharing it only shares the
         * preferences file it reads.
         */
        private static final UserSession INSTANCE = new UserSession();
        private static final Gson GSON = new Gson();

        public static UserSession getInstance() {
            return INSTANCE;
        }

        /**
         * The file is looked up on each call from the application context, and reads and writes
         * must use the same file name "user_session" and key "user_info".
         */
        private SharedPreferences prefs() {
            return MainApplication.getAppContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
        }

        public LoginAutoApi getUserInfo() {
            // The null default tells "never saved" apart from a stored value, so callers such as
            // DensityUtil.canCreateChannel use a null result as the logged-out test.
            String json = prefs().getString("user_info", null);
            return json == null ? null : GSON.fromJson(json, LoginAutoApi.class);
        }

        public void saveUserInfo(LoginAutoApi userInfo) {
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // following getUserInfo already sees the new JSON.
            prefs().edit().putString("user_info", GSON.toJson(userInfo)).apply();
        }

        private LoginAutoApi info() {
            LoginAutoApi userInfo = getUserInfo();
            // This fallback keeps the getters below from dereferencing null, and it is not saved.
            return userInfo == null ? new LoginAutoApi() : userInfo;
        }

        public String getUid() {
            return info().getUid();
        }

        public String getUserId() {
            // This returns the same value as getUid, because both read the uid field.
            return getUid();
        }

        public String getSessionId() {
            return info().getSession_id();
        }

        public String getUserName() {
            return info().getUser_name();
        }

        public int getFriendCount() {
            return info().getFriend_count();
        }

        public String getCredit() {
            return info().getCredit();
        }

        public String getAuth() {
            return info().getAuth();
        }

        public int getStatus() {
            return info().getStatus();
        }

        public String getFlag() {
            return info().getFlag();
        }

        public int getGrowLevel() {
            return info().getGrow_level();
        }

        public String getHeadPicId() {
            return info().getHead_pic_id();
        }

        public int getCommentUnreadCount() {
            return info().getComment_unread_count();
        }

        public int getLikeUnreadCount() {
            return info().getLike_unread_count();
        }

        public int getSystemUnreadCount() {
            return info().getSystem_unread_count();
        }

        public int getFollowUnreadCount() {
            return info().getFollow_unread_count();
        }

        public int getPrivateLetterUnreadCount() {
            return info().getPrivate_letter_unread_count();
        }

        public void setPrivateLetterUnreadCount(int count) {
            LoginAutoApi userInfo = getUserInfo();
            // Only a stored session is updated, so while logged out the count is dropped and no
            // record is created.
            if (userInfo != null) {
                userInfo.setPrivate_letter_unread_count(count);
                saveUserInfo(userInfo);
            }
        }

        public int getAuthUnreadCount() {
            return info().getAuth_unread_count();
        }

        public int getUnreadCount(String kindId) {
            Integer count = info().getKind_unread() == null ? null : info().getKind_unread().get(kindId);
            // A missing map and a kindId absent from it both give 0; for example, kind_unread
            // {"12":3} gives 3 for "12" and 0 for "7".
            return count == null ? 0 : count;
        }

        public String getTextFormatKey() {
            return info().getText_format_key();
        }

        public String getChannelId() {
            return info().getChannel_id();
        }

        public boolean isHideBalancePay() {
            return info().isHide_balance_pay();
        }

        public boolean isHidePointsPay() {
            return info().isHide_points_pay();
        }

        public String getPointsName() {
            return info().getPoints_name();
        }

        public int getUserType() {
            return info().getUser_type();
        }

        public List<String> getManagedKindIds() {
            List<String> ids = info().getManaged_kind_ids();
            // An empty list stands in for a missing one so callers can iterate without a null
            // check, and because each call parses afresh, edits to the returned list are never
            // saved.
            return ids == null ? new ArrayList<String>() : ids;
        }

        public String getLatitude() {
            return info().getLatitude();
        }

        public String getLongitude() {
            return info().getLongitude();
        }

        public String getPhone() {
            return info().getPhone();
        }

        public String getAdminUid() {
            return info().getAdmin_uid();
        }

        public int getManageLevel() {
            return info().getManage_level();
        }
    }
}
