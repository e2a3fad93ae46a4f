/*
 * Carries one post on top of ResultApi's ret and msg. The post id, uid, kind, kind id, view mode,
 * flag, top_flag, the tj and slide switches and the praise count have setters, so they can be
 * updated on the held object without a new fetch. Counts, images, payment and author data are
 * read-only. pm is an int that starts at -1, while post_pm is an Integer that is null when unset.
 */
package com.eltevio.dgc.entity.api;

/**
 * One post with everything the post screen shows (lbbs/post_details). Times are in seconds, image
 * fields hold image ids.
 */
public class PostsDetailsApi extends ResultApi {
    private String post_id;
    private String uid;
    private String user_name;
    private String tx_id;
    private String kind;
    private String kind_id;
    private int k_status;
    private String subject;
    private String content;
    private String content_simple;
    /** "text" or "hlink". */
    private String post_view;
    /** Bits: 1 top, 2 essence, 4 hot, 64 comments closed. */
    private int flag;
    private int top_flag;
    private boolean tj_post;
    private boolean slide_post;
    private boolean collect;
    private int praise_num;
    private boolean is_purchase;
    /** The viewer's management level; -1 means none, as when the answer has no pm. */
    private int pm = -1;
    /**
     * An Integer, unlike pm, so it is null when unset; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    private Integer post_pm;
    private String user_group;
    private int user_level;
    private String post_flag;
    private long create_time;
    /**
     * A string, unlike the int reply and sub-reply counts, so parse it before arithmetic.
     */
    private String read_num;
    private int reply_num;
    private int subr_num;
    /**
     * img_ids and img_wh are single strings, so any list they hold must be split by whoever reads
     * them.
     */
    private String img_id;
    private String img_ids;
    private String img_wh;
    private String xid;
    private int xlen;
    private String file_info;
    private int post_num;
    private String auth_status;
    /**
     * pay_value is a string, order_score a float and refund_time a long; each reads as null or
     * zero when unset.
     */
    private String pay_value;
    private int pay_num;
    private float order_score;
    private long refund_time;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public int getK_status() {
        return k_status;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getContent_simple() {
        return content_simple;
    }

    public String getPost_view() {
        return post_view;
    }

    public void setPost_view(String post_view) {
        this.post_view = post_view;
    }

    /**
     * Test one bit with a mask: flag 5 is 1 | 4, so flag & 1 and flag & 4 are nonzero while flag &
     * 2 is 0.
     */
    public int getFlag() {
        return flag;
    }

    /**
     * Replaces the whole bit set; to change one bit, combine it with the old value, e.g.
     * setFlag(getFlag() | 64) sets bit 64 and setFlag(getFlag() & ~64) clears it. This leaves
     * top_flag unchanged.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTop_flag() {
        return top_flag;
    }

    public void setTop_flag(int top_flag) {
        this.top_flag = top_flag;
    }

    public boolean isTj_post() {
        return tj_post;
    }

    public void setTj_post(boolean tj_post) {
        this.tj_post = tj_post;
    }

    public boolean isSlide_post() {
        return slide_post;
    }

    public void setSlide_post(boolean slide_post) {
        this.slide_post = slide_post;
    }

    public boolean isCollect() {
        return collect;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public boolean is_purchase() {
        return is_purchase;
    }

    public int getPm() {
        return pm;
    }

    public Integer getPost_pm() {
        return post_pm;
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

    public long getCreate_time() {
        return create_time;
    }

    public String getRead_num() {
        return read_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getSubr_num() {
        return subr_num;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getImg_ids() {
        return img_ids;
    }

    public String getImg_wh() {
        return img_wh;
    }

    public String getXid() {
        return xid;
    }

    public int getXlen() {
        return xlen;
    }

    public String getFile_info() {
        return file_info;
    }

    public int getPost_num() {
        return post_num;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getPay_value() {
        return pay_value;
    }

    public int getPay_num() {
        return pay_num;
    }

    public float getOrder_score() {
        return order_score;
    }

    public long getRefund_time() {
        return refund_time;
    }
}
