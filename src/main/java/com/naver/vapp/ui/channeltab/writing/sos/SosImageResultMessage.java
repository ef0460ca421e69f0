package com.naver.vapp.ui.channeltab.writing.sos;

import android.os.Parcel;
import android.os.Parcelable;

public class SosImageResultMessage extends SosResultMessage implements Parcelable {
	public int width;
	public int height;
	public boolean originalSize = false;

	public SosImageResultMessage() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {
		// Only url, width and height are parcelled; originalSize and code reset to defaults after
		// unparcelling.
		dest.writeString(getUrl());
		dest.writeInt(getWidth());
		dest.writeInt(getHeight());
	}

	public SosImageResultMessage(Parcel in) {
		url = in.readString();
		width = in.readInt();
		height = in.readInt();
	}

	public static Parcelable.Creator<SosImageResultMessage> getCreator() {
		return CREATOR;
	}

	public static final Parcelable.Creator<SosImageResultMessage> CREATOR = new Parcelable.Creator<SosImageResultMessage>() {
		public SosImageResultMessage createFromParcel(Parcel source) {
			return new SosImageResultMessage(source);
		}

		public SosImageResultMessage[] newArray(int size) {
			return new SosImageResultMessage[size];
		}
	};

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public void setOriginalSize(boolean isOriginalSize) {
		this.originalSize = isOriginalSize;
	}

	public String toJson() {
		StringBuilder builder = new StringBuilder();
		// Width, height and the flag are written as JSON strings, and size joins them as
		// "width,height", e.g. "640,480".
		builder
			.append("{\"url\":\"")
			.append(url)
			.append("\", \"width\":\"")
			.append(width)
			.append("\", \"height\":\"")
			.append(height)
			.append("\", \"is_original_size\":\"")
			.append(originalSize)
			.append("\"")
			.append(", \"size\":\"")
			.append(width)
			.append(",")
			.append(height)
			.append("\"")
			.append("}");

		return builder.toString();
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
