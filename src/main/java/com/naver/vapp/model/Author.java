package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.naver.vapp.model.vfan.share.MyInfo;
import com.naver.vapp.model.vfan.share.Role;
import com.squareup.moshi.Json;

public class Author implements Parcelable {

    @Json(name = "user_seq")
    private int userSeq;

    @Json(name = "v_number")
    private String userCode;

    public String nickname;

    @Json(name = "profile_image")
    private String profileImage;

    private Role role;

    @Json(name = "is_channel_plus")
    private boolean isChannelPlus;

    private int level;

    public Author(String profileImage, String nickname, Role role) {
        this.profileImage = profileImage;
        this.nickname = nickname;
        this.role = role;
    }

    public Author(MyInfo myInfo) {
        // A null info leaves every field at its default: seq 0, level 0, and all references null.
        if (myInfo == null) return;
        this.userSeq = myInfo.getUserSeq();
        this.nickname = myInfo.getNickname();
        this.profileImage = myInfo.getProfileImage();
        this.role = myInfo.getRole();
        this.level = myInfo.getLevel();
    }

    public Author() {
    }

    public String getProfileImage() {
        return profileImage;
    }

    @Nullable
    public String getRawNickname() {
        return nickname;
    }

    public Role getRole() {
        return role;
    }

    public int getUserSeq() {
        return userSeq;
    }

    public void setIsChannelPlus(boolean isChannelPlus) {
        this.isChannelPlus = isChannelPlus;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Level 0, the default, means no level, so a value of 1 or more is needed to count.
     */
    public boolean hasLevel() {
        return level > 0;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isChannelPlus() {
        return isChannelPlus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getUserSeq());
        parcel.writeString(getProfileImage());
        parcel.writeString(nickname);
        // Role is written as a Serializable, so its class must stay serializable for parcels to
        // decode.
        parcel.writeSerializable(getRole());
        // Fields must be read in exactly this order in the Parcel constructor. The user code is
        // not written, so it is lost after a round trip.
        parcel.writeByte(isChannelPlus() ? (byte) 1 : (byte) 0);
        parcel.writeInt(getLevel());
    }

    public Author(Parcel in) {

        userSeq = in.readInt();
        profileImage = in.readString();
        nickname = in.readString();
        role = (Role) in.readSerializable();
        isChannelPlus = in.readByte() == 1;
        level = in.readInt();
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel source) {
            return new Author(source);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setRole(String role) {
        this.role = Role.parse(role);
    }

    public String getUserCode() {
        return userCode;
    }
}
