package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AuthChannelWrapper implements Parcelable {

    public AuthChannel authChannel;
    public FanshipPackage fanshipPackage;

    public AuthChannelWrapper(AuthChannel authChannel, FanshipPackage fanshipPackage) {
        this.authChannel = authChannel;
        this.fanshipPackage = fanshipPackage;
    }

    /**
     * The order here must match writeToParcel; either field may be null.
     */
    public AuthChannelWrapper(Parcel in) {
        this.authChannel = in.readParcelable(AuthChannel.class.getClassLoader());
        this.fanshipPackage = in.readParcelable(FanshipPackage.class.getClassLoader());
    }

    public AuthChannelWrapper() {

    }

    public static final Creator<AuthChannelWrapper> CREATOR = new Creator<AuthChannelWrapper>() {
        @Override
        public AuthChannelWrapper createFromParcel(Parcel in) {
            return new AuthChannelWrapper(in);
        }

        @Override
        public AuthChannelWrapper[] newArray(int size) {
            return new AuthChannelWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are nested parcelables and are read back in this exact order.
        dest.writeParcelable(this.authChannel, flags);
        dest.writeParcelable(this.fanshipPackage, flags);
    }
}
