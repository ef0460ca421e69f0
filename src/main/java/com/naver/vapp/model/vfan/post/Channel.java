/*
 * Holds a channel's code, name and profile image, and moves all three across a Parcel. The
 * no-argument constructor sets the code and name to "" and leaves the image null. Only the Parcel
 * constructor ever sets the image.
 */
package com.naver.vapp.model.vfan.post;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The channel a post or an API error refers to.
 */
public class Channel implements Parcelable {
    private String channelCode;
    private String channelName;
    private String channelProfileImage;

    public Channel() {
        this("", "");
    }

    public Channel(String channelCode, String channelName) {
        this.channelCode = channelCode;
        this.channelName = channelName;
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them. Changing one order
     * without the other would swap the fields.
     */
    protected Channel(Parcel in) {
        channelCode = in.readString();
        channelName = in.readString();
        channelProfileImage = in.readString();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelProfileImage() {
        return channelProfileImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelCode);
        dest.writeString(channelName);
        dest.writeString(channelProfileImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds parcelled Channels through this field, so it must keep this name and stay
     * public, static and final.
     */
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
}
