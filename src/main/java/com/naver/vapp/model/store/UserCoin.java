package com.naver.vapp.model.store;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCoin implements Cloneable, Parcelable {
	public String userType;
	public String userId;
	public String rightType;
	public int totalAmount = 0;

	public static final Parcelable.Creator<UserCoin> CREATOR = new Parcelable.Creator<UserCoin>() {
		@Override
		public UserCoin createFromParcel(Parcel source) {
			return new UserCoin(source);
		}

		@Override
		public UserCoin[] newArray(int size) {
			return new UserCoin[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor: userType, userId, rightType, then
		// totalAmount.
		dest.writeString(this.userType);
		dest.writeString(this.userId);
		dest.writeString(this.rightType);
		dest.writeInt(this.totalAmount);
	}

	@Override
	public UserCoin clone() throws CloneNotSupportedException {
		// Copies the fields as they are. All of them are Strings or an int, so changing a field on
		// the copy leaves the original unchanged.
		return (UserCoin)super.clone();
	}

	public UserCoin() {
		super();
	}

	/**
	 * Reads in the same order that writeToParcel writes.
	 */
	public UserCoin(Parcel source) {
		super();
		this.userType = source.readString();
		this.userId = source.readString();
		this.rightType = source.readString();
		this.totalAmount = source.readInt();
	}

	@Override
	public String toString() {
		return "{ " +
				"userType: " + this.userType +
				", userId: " + this.userId +
				", rightType: " + this.rightType +
				", totalAmount: " + this.totalAmount +
				" }";
	}
}
