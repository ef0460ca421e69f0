package com.naver.vapp.ui.channeltab.writing.sos;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SosFileResultMessage extends SosResultMessage implements Parcelable {
	private int audioDuration;
	private int width;
	private int height;
	private int reserved;
	private String id;

	public SosFileResultMessage() {
	}

	public SosFileResultMessage(String id, String url) {
		setId(id);
		setUrl(url);
	}

	public SosFileResultMessage(JSONObject vaMessage) {
		if (vaMessage != null) {
			setId(vaMessage.optString("id"));
			setUrl(vaMessage.optString("url"));
			setAudioDuration(vaMessage.optInt("audio_duration"));
		}
	}

	public int getAudioDuration() {
		return audioDuration;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public String getId() {
		return id;
	}

	public void setAudioDuration(int audioDuration) {
		this.audioDuration = audioDuration;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		builder.append("\"id\":\"");
		builder.append(id);
		builder.append("\"");
		builder.append(", \"url\":\"");
		builder.append(url);
		builder.append("\"");
		// Duration and dimensions are written only when positive, so zero means absent in the
		// output.
		if (audioDuration > 0) {
			builder.append(", \"audio_duration\":");
			builder.append(audioDuration);
		}
		// Both dimensions must be positive; a known width with zero height omits both.
		if (width > 0 && height > 0) {
			builder.append(", \"width\":");
			builder.append(width);
			builder.append(", \"height\":");
			builder.append(height);
		}
		builder.append("}");

		return builder.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor exactly: url, id, duration, reserved,
		// width, height. The code is not parcelled and is lost on a round trip.
		dest.writeString(getUrl());
		dest.writeString(getId());
		dest.writeInt(getAudioDuration());
		dest.writeInt(reserved);
		dest.writeInt(width);
		dest.writeInt(height);
	}

	public static SosFileResultMessage fromJson(String json) {
		// Null, blank or malformed JSON all yield an empty message rather than null.
		if (json == null || json.trim().length() == 0)
			return new SosFileResultMessage();
		try {
			JSONObject jsonObj = new JSONObject(json);
			return new SosFileResultMessage(jsonObj);
		} catch (JSONException e) {
		}
		return new SosFileResultMessage();
	}

	public SosFileResultMessage(Parcel in) {
		// Reads in the same order writeToParcel writes.
		url = in.readString();
		id = in.readString();
		audioDuration = in.readInt();
		reserved = in.readInt();
		width = in.readInt();
		height = in.readInt();
	}

	public static Parcelable.Creator<SosFileResultMessage> getCreator() {
		return CREATOR;
	}

	public static final Parcelable.Creator<SosFileResultMessage> CREATOR = new Parcelable.Creator<SosFileResultMessage>() {
		public SosFileResultMessage createFromParcel(Parcel source) {
			return new SosFileResultMessage(source);
		}

		public SosFileResultMessage[] newArray(int size) {
			return new SosFileResultMessage[size];
		}
	};
}
