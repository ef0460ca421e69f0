package com.peldatia.vfan.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.entity.Role;
import com.naver.vapp.model.v.channel.ChatUserModel;

/**
 * Chat participant that can be passed between components as a Parcelable.
 */
public class ChatMember implements Parcelable {
    private int userSeq;
    private String nickname;
    private String profileImage;
    private Role role;
    private boolean isChannelPlus;
    private int level;
    private float levelGauge;

    /**
     * Field read order must mirror writeToParcel exactly: seq, nickname, image, role, channel-plus
     * flag, level, gauge.
     */
    ChatMember(Parcel in) {
        userSeq = in.readInt();
        nickname = in.readString();
        profileImage = in.readString();
        // Role travels as Serializable, so it relies on Role staying serializable with a stable
        // form.
        role = (Role) in.readSerializable();
        // Parcel has no boolean write here, so the flag is a byte, with 1 meaning true and 0
        // meaning false.
        isChannelPlus = in.readByte() != 0;
        level = in.readInt();
        levelGauge = in.readFloat();
    }

    public int getLevel() {
        return level;
    }

    public float getLevelGauge() {
        return levelGauge;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Role getRole() {
        return role;
    }

    public int getUserSeq() {
        return userSeq;
    }

    public boolean isChannelPlus() {
        return isChannelPlus;
    }

    public void setChannelPlus(boolean channelPlus) {
        isChannelPlus = channelPlus;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelGauge(float levelGauge) {
        this.levelGauge = levelGauge;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    /**
     * Carries only nickname, profile image and seq; role, level and channel-plus status are
     * dropped.
     */
    public ChatUserModel toChatUserModel() {
        return new ChatUserModel(getNickname(), getProfileImage(), getUserSeq());
    }

    public static final Creator<ChatMember> CREATOR = new Creator<ChatMember>() {
        @Override
        public ChatMember createFromParcel(Parcel in) {
            return new ChatMember(in);
        }

        @Override
        public ChatMember[] newArray(int size) {
            return new ChatMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getUserSeq());
        dest.writeString(getNickname());
        dest.writeString(getProfileImage());
        dest.writeSerializable(getRole());
        dest.writeByte((byte) (isChannelPlus() ? 1 : 0));
        dest.writeInt(getLevel());
        dest.writeFloat(getLevelGauge());
    }
}
