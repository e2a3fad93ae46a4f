/*
 * Parcelable channel record whose equality rests on one identifying key, the id or else kind_id,
 * so that hashCode agrees with equals and collections of channels match entries by that key.
 */
package com.eltevio.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel (kind) as the server lists it. Two channels are equal when their id matches, or their
 * kind_id when the id is empty, so lists of joined channels can be searched with contains().
 */
public class Channel implements Parcelable {
    private String id;
    private String kind_id;
    private String title;
    private String desc;
    private String img_id;
    private Integer k_status;
    private String link_url;
    private boolean top_pindao;
    private boolean is_stared;

    public Channel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected Channel(Parcel in) {
        id = in.readString();
        kind_id = in.readString();
        title = in.readString();
        desc = in.readString();
        img_id = in.readString();
        // writeValue and readValue carry k_status as a nullable Integer, so a null status survives
        // the round trip.
        k_status = (Integer) in.readValue(Integer.class.getClassLoader());
        link_url = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false.
        top_pindao = in.readByte() != 0;
        is_stared = in.readByte() != 0;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_id() {
        return img_id;
    }

    public Integer getK_status() {
        return k_status;
    }

    public String getLink_url() {
        return link_url;
    }

    public boolean getTop_pindao() {
        return top_pindao;
    }

    public void setTop_pindao(boolean top_pindao) {
        this.top_pindao = top_pindao;
    }

    public boolean getIs_stared() {
        return is_stared;
    }

    public void setIs_stared(boolean is_stared) {
        this.is_stared = is_stared;
    }

    /**
     * The id that identifies this channel: id, or kind_id when id is empty.
     */
    private String key() {
        return id == null || id.isEmpty() ? kind_id : id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Channel)) {
            return false;
        }
        String key = key();
        // A channel with neither id nor kind_id equals only itself, through the identity check
        // above. For example, a channel with id "" and kind_id "7" has key "7", so it equals a
        // channel whose id is "7".
        return key != null && key.equals(((Channel) o).key());
    }

    @Override
    public int hashCode() {
        String key = key();
        // Hashes the same key that equals compares, so equal channels share a hash; a channel with
        // no key hashes to 0.
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(kind_id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(img_id);
        dest.writeValue(k_status);
        dest.writeString(link_url);
        dest.writeByte((byte) (top_pindao ? 1 : 0));
        dest.writeByte((byte) (is_stared ? 1 : 0));
    }
}
