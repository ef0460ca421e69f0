package com.naver.vapp.model.vfan.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.RestrictedInfo;
import com.naver.vapp.model.vfan.Ticket;

public class MyInfo implements Parcelable {

    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public void setRole(String role) {
        this.role = Role.parse(role);
    }

    public void setNickname(String nickName) {
        this.nickname = nickName;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelGauge(float levelGauge) {
        this.levelGauge = levelGauge;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void setIsSubscription(boolean isSubscription) {
        this.isSubscription = isSubscription;
    }

    public int getUserSeq() {
        return userSeq;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public Role getRole() {
        return role;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getLevel() {
        return level;
    }

    public float getLevelGauge() {
        return levelGauge;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public RestrictedInfo getRestricted() {
        return restricted;
    }

    public boolean getIsSubscription() {
        return isSubscription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        // The write order here must match the MyInfo(Parcel) constructor field by field; a
        // mismatch shifts every following read.
        parcel.writeInt(getUserSeq());
        parcel.writeInt(getChannelSeq());
        // Role goes through Java serialization, so renaming or removing a Role constant breaks
        // reading parcels that hold the old name.
        parcel.writeSerializable(getRole());
        parcel.writeString(getNickname());
        parcel.writeString(getProfileImage());
        parcel.writeInt(getLevel());
        parcel.writeFloat(getLevelGauge());
        parcel.writeParcelable(getTicket(), i);
        // restricted has no setter, so on the sending side it is only non-null on an instance that
        // was itself built from a parcel.
        parcel.writeParcelable(getRestricted(), i);
        parcel.writeInt(isSubscription ? 1 : 0);
    }

    /**
     * Mirrors writeToParcel order; isSubscription is true only when the stored int is exactly 1.
     */
    public MyInfo(final Parcel in) {
        userSeq = in.readInt();
        channelSeq = in.readInt();
        role = (Role) in.readSerializable();
        nickname = in.readString();
        profileImage = in.readString();
        level = in.readInt();
        levelGauge = in.readFloat();
        ticket = in.readParcelable(Ticket.class.getClassLoader());
        restricted = in.readParcelable(RestrictedInfo.class.getClassLoader());
        isSubscription = in.readInt() == 1;
    }

    public static final Parcelable.Creator<MyInfo> CREATOR = new Parcelable.Creator<MyInfo>() {
        @Override
        public MyInfo createFromParcel(final Parcel parcel) {
            return new MyInfo(parcel);
        }


        @Override
        public MyInfo[] newArray(final int i) {
            return new MyInfo[i];
        }
    };

    private int userSeq;
    private int channelSeq;
    private Role role;
    private String nickname;
    private String profileImage;
    private int level;
    private float levelGauge;
    private Ticket ticket;
    private boolean isSubscription;
    private RestrictedInfo restricted;

    /**
     * Comma-separated field list matching the serialized names of this class's data; a field added
     * to the class but not here will not be filled by a request built from this string.
     */
    public static final String FIELDS = "user_seq,channel_seq,role,is_subscription,nickname,profile_image,level,level_gauge,ticket,restricted";
}
