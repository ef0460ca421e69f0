package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The read order in the Parcel constructor must match writeToParcel.
 */
public class FanshipPackage implements Parcelable {
    public int fanshipBundleSeq;
    public String name;
    public String badge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fanshipBundleSeq);
        dest.writeString(name);
        dest.writeString(badge);
    }

    public FanshipPackage() {
    }

    public FanshipPackage(Parcel in) {
        fanshipBundleSeq = in.readInt();
        name = in.readString();
        badge = in.readString();
    }

    public static final Parcelable.Creator<FanshipPackage> CREATOR = new Parcelable.Creator<FanshipPackage>() {
        @Override
        public FanshipPackage createFromParcel(Parcel source) {
            return new FanshipPackage(source);
        }

        @Override
        public FanshipPackage[] newArray(int size) {
            return new FanshipPackage[size];
        }
    };
}
