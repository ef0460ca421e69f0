package com.naver.vapp.model.v.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
public class AuthChannelWrapper implements Parcelable {
	public AuthChannel authChannel;
	public FanshipPackage fanshipPackage;

	public AuthChannelWrapper() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order of the two nested parcelables must match the reads in the Parcel
		// constructor.
		dest.writeParcelable(this.authChannel, flags);
		dest.writeParcelable(this.fanshipPackage, flags);
	}

	public AuthChannelWrapper(AuthChannel authChannel, FanshipPackage fanshipPackage) {
		this.authChannel = authChannel;
		this.fanshipPackage = fanshipPackage;
	}

	protected AuthChannelWrapper(Parcel in) {
		this.authChannel = in.readParcelable(AuthChannel.class.getClassLoader());
		this.fanshipPackage = in.readParcelable(FanshipPackage.class.getClassLoader());
	}

	public static final Parcelable.Creator<AuthChannelWrapper> CREATOR = new Parcelable.Creator<AuthChannelWrapper>() {
		@Override
		public AuthChannelWrapper createFromParcel(Parcel source) {
			return new AuthChannelWrapper(source);
		}

		@Override
		public AuthChannelWrapper[] newArray(int size) {
			return new AuthChannelWrapper[size];
		}
	};
}
