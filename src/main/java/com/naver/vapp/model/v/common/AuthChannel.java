package com.naver.vapp.model.v.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.JsonModelList;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.util.List;

/**
 * Channel model read field by field from a Jackson stream, and passed between components as a
 * Parcelable.
 */
public class AuthChannel extends VResponseModel implements Parcelable {
	private static final String JSON_CHANNEL_SEQ = "channelSeq";
	private static final String JSON_CHANNEL_PLUS_TYPE = "channelPlusType";
	private static final String JSON_NAME = "name";
	private static final String JSON_PROFILE_IMG = "profileImg";
	private static final String JSON_FANSHIP_PACKAGE_LIST = "fanshipPackageList";

	public int channelSeq;
	public String profileImg;
	public String name;
	/**
	 * Defaults to BASIC, so a response without channelPlusType still reports a non-premium
	 * channel.
	 */
	public ChannelPlusType channelPlusType = ChannelPlusType.BASIC;
	public List<FanshipPackage> fanshipPackageList;

	public AuthChannel() {
	}

	public boolean isChannelPlus() {
		return channelPlusType != null && ChannelPlusType.PREMIUM.equals(channelPlusType);
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		if (parser == null) {
			return;
		}

		// Reads until the matching END_OBJECT, so the parser must already be positioned inside the
		// object; a truncated stream lets nextToken return null and the loop keeps going.
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String currentName = parser.getCurrentName();
			if (TextUtils.isEmpty(currentName)) {
				continue;
			}
			// Advances from the field name to its value; each branch must either consume that
			// value or skip it so the next pass lands on a name.
			JsonToken currentToken = parser.nextToken();
			if (JSON_CHANNEL_SEQ.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_NUMBER_INT) {
					channelSeq = parser.getIntValue();
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			 } else if (JSON_CHANNEL_PLUS_TYPE.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					channelPlusType = ChannelPlusType.safeParsing(parser.getText());
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else if (JSON_NAME.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					name = parser.getText();
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else if (JSON_PROFILE_IMG.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					profileImg = parser.getText();
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else if (JSON_FANSHIP_PACKAGE_LIST.equals(currentName)) {
				if (currentToken == JsonToken.START_ARRAY) {
					// The parser sits on START_ARRAY here, and the whole array is handed to
					// JsonModelList.
					fanshipPackageList = new JsonModelList<>(parser, FanshipPackage.class);
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else {
				JsonModel.ignoreUnknownField(parser, currentToken);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel field order must match the Parcel constructor exactly; fanshipPackageList is not
		// written, so it comes back null after unparcelling.
		dest.writeInt(this.channelSeq);
		dest.writeString(this.profileImg);
		dest.writeString(this.name);
		// Null is written as ordinal 0, so it reads back as BASIC; reordering the enum constants
		// changes what parcelled ordinals mean.
		dest.writeInt(this.channelPlusType == null ? 0 : this.channelPlusType.ordinal());
	}

	public AuthChannel(JsonParser parser) throws IOException {
		loadJson(parser);
	}

	public AuthChannel(Parcel in) {
		this.channelSeq = in.readInt();
		this.profileImg = in.readString();
		this.name = in.readString();
		this.channelPlusType = ChannelPlusType.values()[in.readInt()];
	}

	public static final Parcelable.Creator<AuthChannel> CREATOR = new Parcelable.Creator<AuthChannel>() {
		@Override
		public AuthChannel createFromParcel(Parcel source) {
			return new AuthChannel(source);
		}

		@Override
		public AuthChannel[] newArray(int size) {
			return new AuthChannel[size];
		}
	};
}
