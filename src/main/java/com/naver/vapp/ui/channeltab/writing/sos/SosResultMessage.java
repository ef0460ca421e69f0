package com.naver.vapp.ui.channeltab.writing.sos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base message carrying the url and a code; subclasses override parcelling with their own field
 * order.
 */
public class SosResultMessage implements Parcelable {
	public String url;
	public int code;

	public SosResultMessage() {
	}

	public int getCode() {
		return code;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(int key) {
		this.code = key;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeInt(code);
	}

	public SosResultMessage(Parcel in) {
		url = in.readString();
		code = in.readInt();
	}

	public static final Parcelable.Creator<SosResultMessage> CREATOR = new Parcelable.Creator<SosResultMessage>() {
		@Override
		public SosResultMessage createFromParcel(Parcel in) {
			return new SosResultMessage(in);
		}

		@Override
		public SosResultMessage[] newArray(int size) {
			return new SosResultMessage[size];
		}
	};
}
