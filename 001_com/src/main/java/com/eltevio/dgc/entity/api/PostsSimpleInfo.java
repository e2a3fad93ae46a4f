/*
 * Holds the data of a post's list row with getters only, so each value stays as it was filled.
 * Unlike PostsDetailsApi, praise_num is a String here and pm is a boolean rather than an int
 * level.
 */
package com.eltevio.dgc.entity.api;

import java.io.Serializable;
import java.util.List;

/**
 * The short form of a post, as shown in post lists. Serializable because it travels in intents
 * ("hotInfo", "simpleInfo").
 */
public class PostsSimpleInfo implements Serializable {
    /**
     * A fixed serial version, so an instance put into an intent extra reads back in the receiving
     * screen as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String post_id;
    private String kind_id;
    private String bbs_kind;
    private String user_name;
    private String tx_id;
    private String subject;
    private String simple;
    private long create_time;
    private String praise_num;
    private int reply_num;
    private int subr_num;
    /** Image ids of the post. */
    private List<String> img_list;
    /**
     * A plain boolean, so an unset value reads false.
     */
    private boolean pm;
    private String user_group;
    private int user_level;
    private String post_flag;

    public String getPost_id() {
        return post_id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getBbs_kind() {
        return bbs_kind;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSimple() {
        return simple;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getSubr_num() {
        return subr_num;
    }

    /**
     * May be null when unset, since the list has no initializer.
     */
    public List<String> getImg_list() {
        return img_list;
    }

    public boolean getPm() {
        return pm;
    }

    public String getUser_group() {
        return user_group;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getPost_flag() {
        return post_flag;
    }
}
