package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Post or comment author that maps both Jackson and Gson field names and can be carried in a
 * Parcel.
 */
public class Author implements Parcelable {
    @JsonProperty("user_seq")
    @SerializedName("user_seq")
    private int userSeq;
    @JsonProperty("v_number")
    @SerializedName("v_number")
    private String userCode;

    @JsonProperty("profile_image")
    @SerializedName("profile_image")
    private String profileImage;
    @JsonProperty("nickname")
    private String nickname;
    @JsonProperty("role")
    private Role role;
    @JsonProperty("is_channel_plus")
    @SerializedName("is_channel_plus")
    private boolean isChannelPlus;
    /**
     * No JSON mapping is declared here; the value comes from setLevel, the MyInfo constructor or a
     * Parcel. Only values above 0 count as having a level.
     */
    private int level;

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public boolean hasLevel() {
        return level > 0;
    }

    public Author() {
    }

    public String getNickname() {
        // An empty or null nickname is shown as the localized no_id string, so callers never get
        // null from this getter.
        return TextUtils.isEmpty(nickname) ? VApplication.getContext().getString(R.string.no_id) : nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Role getRole() {
        return role;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserSeq() {
        return userSeq;
    }

    public boolean isChannelPlus() {
        return isChannelPlus;
    }

    public void setIsChannelPlus(boolean is) {
        isChannelPlus = is;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Takes the server's role name; unknown or null names become Role.NOT_ALLOWED instead of null.
     */
    public void setRole(String role) {
        this.role = Role.parse(role);
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    public Author(String profileImage, String nickname, Role role) {
        this.profileImage = profileImage;
        this.nickname = nickname;
        this.role = role;
    }

    /**
     * A null MyInfo leaves every field at its default, so role stays null.
     */
    public Author(MyInfo myInfo) {
        if (myInfo == null) {
            return;
        }
        this.userSeq = myInfo.getUserSeq();
        this.nickname = myInfo.getNickname();
        this.profileImage = myInfo.getProfileImage();
        this.role = myInfo.getRole();
        this.level = myInfo.getLevel();
    }

    /**
     * userCode is not in the parcel, so after this constructor it is null.
     */
    Author(Parcel in) {
        userSeq = in.readInt();
        profileImage = in.readString();
        nickname = in.readString();
        // The Role enum travels as a Serializable; the read order must match writeToParcel.
        role = (Role) in.readSerializable();
        isChannelPlus = (in.readByte() == 1);
        level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getUserSeq());
        dest.writeString(getProfileImage());
        // Writes through getNickname, so an empty nickname comes back from the parcel as the no_id
        // text rather than empty.
        dest.writeString(getNickname());
        dest.writeSerializable(getRole());
        dest.writeByte((byte) (isChannelPlus() ? 1 : 0));
        dest.writeInt(getLevel());
    }
}
