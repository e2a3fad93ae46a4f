/*
 * Carries the current user's data on top of ResultApi's ret and msg. Almost every field is
 * read-only; only head_pic_id and private_letter_unread_count have setters, so those two can be
 * changed on the held object without a new answer. manage_level and user_type start at -1 rather
 * than 0, so a value that was never set can be told apart from a real 0.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

/**
 * The logged-in user's record from c/get_user_info: identity, session, counts, flags, wallet switches
 * and unread counters.
 */
public class LoginAutoApi extends ResultApi {
    private String uid;
    private String session_id;
    private String user_name;
    private int friend_count;
    private String credit;
    private String auth;
    private int status;
    private String flag;
    private int grow_level;
    private String head_pic_id;
    private String admin_uid;
    /**
     * Starts at -1, so a level that is never set reads -1 and not 0; a test such as manage_level
     * >= 0 separates a real level from an unset one.
     */
    private int manage_level = -1;
    /**
     * The same -1 default as manage_level.
     */
    private int user_type = -1;
    private boolean in_blacklist;
    private String phone;
    /**
     * Latitude and longitude are kept as strings, so parse them before any arithmetic.
     */
    private String latitude;
    private String longitude;
    /**
     * No initializer, so this is null when unset.
     */
    private List<String> managed_kind_ids;
    private String channel_id;
    private String text_format_key;
    /**
     * Two separate switches, one for balance payment and one for points payment; each is false
     * unless set.
     */
    private boolean hide_balance_pay;
    private boolean hide_points_pay;
    private String points_name;
    /**
     * The unread counters are ints that read 0 when unset; only the private letter count can be
     * changed here, through its setter.
     */
    private int comment_unread_count;
    private int like_unread_count;
    private int system_unread_count;
    private int follow_unread_count;
    private int private_letter_unread_count;
    private int auth_unread_count;
    /** Unread counts per kind id. */
    private Map<String, Integer> kind_unread;

    public String getUid() {
        return uid;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getFriend_count() {
        return friend_count;
    }

    public String getCredit() {
        return credit;
    }

    public String getAuth() {
        return auth;
    }

    public int getStatus() {
        return status;
    }

    public String getFlag() {
        return flag;
    }

    public int getGrow_level() {
        return grow_level;
    }

    public String getHead_pic_id() {
        return head_pic_id;
    }

    /**
     * One of the two setters in the class; it replaces the head picture id on this object only.
     */
    public void setHead_pic_id(String head_pic_id) {
        this.head_pic_id = head_pic_id;
    }

    public String getAdmin_uid() {
        return admin_uid;
    }

    public int getManage_level() {
        return manage_level;
    }

    public int getUser_type() {
        return user_type;
    }

    public boolean isIn_blacklist() {
        return in_blacklist;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getManaged_kind_ids() {
        return managed_kind_ids;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getText_format_key() {
        return text_format_key;
    }

    public boolean isHide_balance_pay() {
        return hide_balance_pay;
    }

    public boolean isHide_points_pay() {
        return hide_points_pay;
    }

    public String getPoints_name() {
        return points_name;
    }

    public int getComment_unread_count() {
        return comment_unread_count;
    }

    public int getLike_unread_count() {
        return like_unread_count;
    }

    public int getSystem_unread_count() {
        return system_unread_count;
    }

    public int getFollow_unread_count() {
        return follow_unread_count;
    }

    public int getPrivate_letter_unread_count() {
        return private_letter_unread_count;
    }

    public void setPrivate_letter_unread_count(int private_letter_unread_count) {
        this.private_letter_unread_count = private_letter_unread_count;
    }

    public int getAuth_unread_count() {
        return auth_unread_count;
    }

    /**
     * Null when unset, since the map has no initializer; a kind id with no entry gives null from
     * get, not 0.
     */
    public Map<String, Integer> getKind_unread() {
        return kind_unread;
    }
}
