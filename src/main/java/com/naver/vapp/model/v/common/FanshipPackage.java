package com.naver.vapp.model.v.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Fanship bundle entry; non-matching token types and unknown fields are skipped, so the fields
 * keep their defaults.
 */
public class FanshipPackage extends VResponseModel implements Parcelable {
	private static final String JSON_FANSHIP_BUNDLE_SEQ = "fanshipBundleSeq";
	private static final String JSON_NAME = "name";
	private static final String JSON_BADGE = "badge";

	public int fanshipBundleSeq;
	public String name;
	public String badge;

	public FanshipPackage() {
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		if (parser == null) {
			return;
		}

		// The parser must be inside the object; a name with an empty value is skipped without
		// reading its value.
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String currentName = parser.getCurrentName();
			if (TextUtils.isEmpty(currentName)) {
				continue;
			}
			JsonToken currentToken = parser.nextToken();
			if (JSON_FANSHIP_BUNDLE_SEQ.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_NUMBER_INT) {
					fanshipBundleSeq = parser.getIntValue();
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else if (JSON_NAME.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					name = parser.getText();
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else if (JSON_BADGE.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					badge = parser.getText();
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
		// Parcel order is seq, name, badge, and the Parcel constructor must read in the same
		// order.
		dest.writeInt(this.fanshipBundleSeq);
		dest.writeString(this.name);
		dest.writeString(this.badge);
	}

	public FanshipPackage(JsonParser parser) throws IOException {
		loadJson(parser);
	}

	protected FanshipPackage(Parcel in) {
		this.fanshipBundleSeq = in.readInt();
		this.name = in.readString();
		this.badge = in.readString();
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
