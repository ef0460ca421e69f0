/*
 * Holds one member's user number, nickname and profile image and passes them between Android
 * components as a Parcel. The protected constructor and writeToParcel must handle the fields in
 * the same order.
 */
package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel member as listed in the weekly fan ranking: user, nickname and profile image.
 */
public class Member implements Parcelable {
    private int userSeq;
    private String nickname;
    private String profileImage;

    public Member() {
    }

    /**
     * Reads in the order writeToParcel writes: the int userSeq, then nickname, then profileImage.
     * Reordering only one side would put values in the wrong fields.
     */
    protected Member(Parcel in) {
        userSeq = in.readInt();
        nickname = in.readString();
        profileImage = in.readString();
    }

    public int getUserSeq() {
        return userSeq;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImage() {
        return profileImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userSeq);
        dest.writeString(nickname);
        dest.writeString(profileImage);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
