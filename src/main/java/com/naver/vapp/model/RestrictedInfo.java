package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the write text; there is no way to build one except from a Parcel.
 */
public class RestrictedInfo implements Parcelable {

    private String writeContent;

    /**
     * Reads the single string that writeToParcel writes.
     */
    public RestrictedInfo(Parcel in) {
        writeContent = in.readString();
    }

    public String getWriteContent() {
        return writeContent;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(writeContent);
    }
}
