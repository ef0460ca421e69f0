package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ChannelTabUpdateMap extends HashMap<String, Long> implements Parcelable {
    public ChannelTabUpdateMap() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the entry count first so the reader knows how many key and value pairs follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size());
        for (Map.Entry<String, Long> entry : this.entrySet()) {
            dest.writeString(entry.getKey());
            // A null value would fail here when unboxed to a primitive long.
            dest.writeLong(entry.getValue());
        }
    }

    /**
     * Reads exactly the count written; keys may be null since readString returns null for a
     * written null.
     */
    protected ChannelTabUpdateMap(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            this.put(in.readString(), in.readLong());
        }
    }

    public static final Creator<ChannelTabUpdateMap> CREATOR = new Creator<ChannelTabUpdateMap>() {
        @Override
        public ChannelTabUpdateMap createFromParcel(Parcel source) {
            return new ChannelTabUpdateMap(source);
        }

        @Override
        public ChannelTabUpdateMap[] newArray(int size) {
            return new ChannelTabUpdateMap[size];
        }
    };
}
