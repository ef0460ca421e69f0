package com.peldatia.vfan.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper for a single channel sequence number.
 */
public class SubscriptionChannel implements Parcelable {
    private int channelSeq;

    public int getChannelSeq() {
        return channelSeq;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    protected SubscriptionChannel(Parcel in) {
        channelSeq = in.readInt();
    }

    /**
     * Field-selection string for requesting only the channel_seq field.
     */
    public static final String FIELDS = "channel_seq";

    public static final Creator<SubscriptionChannel> CREATOR = new Creator<SubscriptionChannel>() {
        @Override
        public SubscriptionChannel createFromParcel(Parcel in) {
            return new SubscriptionChannel(in);
        }

        @Override
        public SubscriptionChannel[] newArray(int size) {
            return new SubscriptionChannel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getChannelSeq());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
