package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one string, writeContent, that is carried across a Parcel and read back through the
 * getter.
 */
public class RestrictedInfo implements Parcelable {
    private String writeContent;

    /**
     * Must read exactly what writeToParcel writes, a single string.
     */
    protected RestrictedInfo(Parcel in) {
        writeContent = in.readString();
    }

    public String getWriteContent() {
        return writeContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(writeContent);
    }

    public static final Creator<RestrictedInfo> CREATOR = new Creator<RestrictedInfo>() {
        @Override
        public RestrictedInfo createFromParcel(Parcel in) {
            return new RestrictedInfo(in);
        }

        @Override
        public RestrictedInfo[] newArray(int size) {
            return new RestrictedInfo[size];
        }
    };
}
