package com.naver.vapp.model.vfan.share;

import android.os.Parcel;
import android.os.Parcelable;

public class Owner implements Parcelable {
    @SuppressWarnings("unused")
    public int getUserSeq() {
        return userSeq;
    }

    @SuppressWarnings("unused")
    public String getNickname() {
        return nickname;
    }

    @SuppressWarnings("unused")
    public String getProfileImage() {
        return profileImage;
    }

    @SuppressWarnings("unused")
    public boolean isChannelPlus() {
        return isChannelPlus;
    }

    @SuppressWarnings("unused")
    public int getLevel() {
        return level;
    }

    @SuppressWarnings("unused")
    public float getLevelGuage() {
        return levelGuage;
    }

    @SuppressWarnings("unused")
    public Role getRole() {
        return role;
    }

    @SuppressWarnings("unused")
    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    @SuppressWarnings("unused")
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @SuppressWarnings("unused")
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    @SuppressWarnings("unused")
    public void setChannelPlus(boolean channelPlus) {
        isChannelPlus = channelPlus;
    }

    @SuppressWarnings("unused")
    public void setLevel(int level) {
        this.level = level;
    }

    @SuppressWarnings("unused")
    public void setLevelGuage(float levelGuage) {
        this.levelGuage = levelGuage;
    }

    @SuppressWarnings("unused")
    public void setRole(Role role) {
        this.role = role;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with the Owner(Parcel) constructor; the boolean is stored as a
        // single byte here, unlike the int used in Board and MyInfo.
        dest.writeInt(getUserSeq());
        dest.writeString(getNickname());
        dest.writeString(getProfileImage());
        dest.writeByte((byte) (isChannelPlus() ? 1 : 0));
        dest.writeInt(getLevel());
        dest.writeFloat(getLevelGuage());
        // Role is written with Java serialization; a null role is written and read back as null.
        dest.writeSerializable(getRole());
    }

    public static final Parcelable.Creator<Owner> CREATOR = new Parcelable.Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel; any non-zero byte counts as isChannelPlus true.
     */
    public Owner(Parcel in) {
        userSeq = in.readInt();
        nickname = in.readString();
        profileImage = in.readString();
        isChannelPlus = in.readByte() != 0;
        level = in.readInt();
        levelGuage = in.readFloat();
        role = (Role) in.readSerializable();
    }

    //endregion Parcelable

    private int userSeq;
    private String nickname;
    private String profileImage;
    private boolean isChannelPlus;
    private int level;
    private float levelGuage;
    private Role role;
}
