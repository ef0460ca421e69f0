package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInfo implements Parcelable {
    /**
     * Field names requested from the server for this object; restricted has no setter here and
     * arrives only through parsing or a parcel.
     */
    public static final String FIELDS = "user_seq"
            + ",channel_seq"
            + ",role"
            + ",is_subscription"
            + ",nickname"
            + ",profile_image"
            + ",level"
            + ",level_gauge"
            + ",ticket"
            + ",restricted";

    private int userSeq;

    private int channelSeq;

    private Role role;

    private String nickname;

    private String profileImage;

    private int level;

    private float levelGauge;

    private Ticket ticket;

    private RestrictedInfo restricted;

    private boolean isSubscription;

    /**
     * Reads fields in the same order writeToParcel writes them. Ticket and restricted info may
     * come back null if they were written as null.
     */
    MyInfo(Parcel in) {
        this.userSeq = in.readInt();
        this.channelSeq = in.readInt();
        this.role = (Role) in.readSerializable();
        this.nickname = in.readString();
        this.profileImage = in.readString();
        this.level = in.readInt();
        this.levelGauge = in.readFloat();
        this.ticket = in.readParcelable(Ticket.class.getClassLoader());
        this.restricted = in.readParcelable(RestrictedInfo.class.getClassLoader());
        // Subscription is written as int 1 or 0, and only exactly 1 reads back as true.
        this.isSubscription = in.readInt() == 1;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public boolean getIsSubscription() {
        return isSubscription;
    }

    public int getLevel() {
        return level;
    }
    public float getLevelGauge() { return levelGauge; }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public RestrictedInfo getRestricted() {
        return restricted;
    }

    public Role getRole() {
        return role;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public int getUserSeq() {
        return userSeq;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public void setIsSubscription(boolean isSubscription) {
        this.isSubscription = isSubscription;
    }

    public void setLevel(int level) {
        this.level = level;
    }
    public void setLevelGauge(float levelGauge) { this.levelGauge = levelGauge; }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Takes the raw role string and stores the result of Role.parse, so the getter returns the
     * parsed value rather than the input.
     */
    public void setRole(String role) {
        this.role = Role.parse(role);
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is the parcel format and must match the Parcel constructor; the role goes through Java
     * serialization rather than as a parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getUserSeq());
        dest.writeInt(this.getChannelSeq());
        dest.writeSerializable(this.getRole());
        dest.writeString(this.getNickname());
        dest.writeString(this.getProfileImage());
        dest.writeInt(this.getLevel());
        dest.writeFloat(this.getLevelGauge());
        dest.writeParcelable(this.getTicket(), flags);
        dest.writeParcelable(this.getRestricted(), flags);
        dest.writeInt(this.isSubscription ? 1 : 0);
    }

    public static final Creator<MyInfo> CREATOR = new Creator<MyInfo>() {
        @Override
        public MyInfo createFromParcel(Parcel source) {
            return new MyInfo(source);
        }

        @Override
        public MyInfo[] newArray(int size) {
            return new MyInfo[size];
        }
    };
}
