package com.naver.vapp.ui.sidemenu.data.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.remote.data.Channel;

/**
 * A channel the viewer visited, with the time of the visit.
 */
public class MyStarEntry implements Parcelable {
    public int channelSeq;
    public String channelName;
    public String profileImg;
    private long time;

    public MyStarEntry(Channel channel) {
        channelSeq = channel.seq;
        channelName = channel.name;
        profileImg = channel.profile;
    }

    protected MyStarEntry(Parcel in) {
        channelSeq = in.readInt();
        channelName = in.readString();
        profileImg = in.readString();
        time = in.readLong();
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelSeq);
        dest.writeString(channelName);
        dest.writeString(profileImg);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyStarEntry> CREATOR = new Creator<MyStarEntry>() {
        @Override
        public MyStarEntry createFromParcel(Parcel in) {
            return new MyStarEntry(in);
        }

        @Override
        public MyStarEntry[] newArray(int size) {
            return new MyStarEntry[size];
        }
    };
}
