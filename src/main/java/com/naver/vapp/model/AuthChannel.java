package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 인증받은 채널 정보
 */
public class AuthChannel implements Parcelable {

    public int channelSeq;
    public String profileImg;
    public String name;
    /**
     * The package list is not written to the parcel, so it is null after a round trip.
     */
    public List<FanshipPackage> fanshipPackageList;
    public ChannelPlusType channelPlusType = ChannelPlusType.BASIC;


    public AuthChannel() {
    }


    public boolean isChannelPlus() {
        return this.channelPlusType != null && ChannelPlusType.PREMIUM.equals(this.channelPlusType);

    }


    public AuthChannel(Parcel in) {
        channelSeq = in.readInt();
        profileImg = in.readString();
        name = in.readString();
        // The ordinal is written as 0 when the type is null, so a null type comes back as the
        // first constant. Reordering the enum changes what old parcels decode to.
        channelPlusType = ChannelPlusType.values()[in.readInt()];
    }

    public static final Creator<AuthChannel> CREATOR = new Creator<AuthChannel>() {
        @Override
        public AuthChannel createFromParcel(Parcel in) {
            return new AuthChannel(in);
        }

        @Override
        public AuthChannel[] newArray(int size) {
            return new AuthChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelSeq);
        dest.writeString(profileImg);
        dest.writeString(name);
        dest.writeInt(channelPlusType == null ? 0 : channelPlusType.ordinal());
    }
}
