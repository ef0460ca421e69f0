package com.naver.vapp.model.v.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.lang.reflect.Type;

public class EmailModel extends VResponseModel implements Parcelable {
	private static final String JSON_ADDRESS = "address";
	private static final String JSON_STATUS = "status";

	/**
	 * Gson goes through StatusSerializer; the Jackson path in this class calls safeParse directly.
	 * Both default to WAITING.
	 */
	@JsonAdapter(Status.StatusSerializer.class)
	public enum Status {
		WAITING,
		DONE,
		ERROR;
		public static Status safeParse(String text) {
			return safeParse(text, WAITING);
		}
		public static Status safeParse(String text, Status defaultStatus) {
			// toUpperCase makes the match case-insensitive; null text raises an exception, which
			// returns the default.
			try {
				return Status.valueOf(text.toUpperCase());
			} catch (Exception ex) {
				return defaultStatus;
			}
		}

		public static class StatusSerializer implements JsonDeserializer<Enum<Status>> {
			@Override
			public Enum<Status> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
				for (Status status : values()) {
					if (status.name().equalsIgnoreCase(json.getAsString())) {
						return status;
					}
				}
				return WAITING;
			}
		}
	}

	public String address;
	public Status status;

	public EmailModel() {
	}

	/**
	 * Copy constructor; a null source leaves both fields null.
	 */
	public EmailModel(EmailModel other) {
		if (other != null) {
			address = other.address;
			status = other.status;
		}
	}

	public EmailModel(JsonParser parser)
			throws IOException {
		this.loadJson(parser);
	}

	@Override
	public void loadJson(JsonParser parser) throws IOException {
		// loadJson and parseObjectResult share this one parser, so both entry points read the same
		// fields.
		this.parseObjectResult(parser);
	}

	@Override
	public void parseObjectResult(JsonParser parser) throws IOException {
		if (parser == null) {
			return;
		}

		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String currentName = parser.getCurrentName();
			if (TextUtils.isEmpty(currentName)) {
				continue;
			}
			JsonToken currentToken = parser.nextToken();
			if (JSON_ADDRESS.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					address = parser.getText();
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else if (JSON_STATUS.equals(currentName)) {
				if (currentToken == JsonToken.VALUE_STRING) {
					status = Status.safeParse(parser.getText());
				} else {
					JsonModel.ignoreUnknownField(parser, currentToken);
				}
			} else {
				JsonModel.ignoreUnknownField(parser, currentToken);
			}
		}
	}

	@Override
	public String toString() {
		return address + " (" + status + ")";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(address);
		// A null status is written as an empty string and read back as null.
		dest.writeString(status != null ? status.name() : "");
	}

	protected EmailModel(Parcel in) {
		this.address = in.readString();
		// valueOf expects the exact name written by writeToParcel; an unknown name throws.
		String statusName = in.readString();
		this.status = TextUtils.isEmpty(statusName) ? null : Status.valueOf(statusName);
	}

	public static final Creator<EmailModel> CREATOR = new Creator<EmailModel>() {
		@Override
		public EmailModel createFromParcel(Parcel source) {
			return new EmailModel(source);
		}

		@Override
		public EmailModel[] newArray(int size) {
			return new EmailModel[size];
		}
	};
}
