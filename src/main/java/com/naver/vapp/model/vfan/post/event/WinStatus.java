package com.naver.vapp.model.vfan.post.event;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson uses the nested deserializer, while Jackson uses safeParsing.
 */
@JsonAdapter(WinStatus.WinStatusSerializer.class)
public enum WinStatus {
	WIN,
	WAIT,
	FAIL,
	UNKNOWN;

	/**
	 * Empty or null input and unmatched names both give UNKNOWN; the match ignores case.
	 */
	@JsonCreator
	public static WinStatus safeParsing(String value) {
		if (TextUtils.isEmpty(value)) {
			return UNKNOWN;
		}
		WinStatus[] values = WinStatus.values();
		for (WinStatus each : values) {
			if (each.toString().equalsIgnoreCase(value)) return each;
		}
		return UNKNOWN; // if not found.
	}

	public static class WinStatusSerializer implements JsonDeserializer<Enum<WinStatus>> {
		@Override
		public Enum<WinStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			WinStatus[] values = WinStatus.values();
			for (WinStatus each : values) {
				// Matching ignores case, and any unmatched value becomes UNKNOWN instead of
				// failing.
				if (each.name().equalsIgnoreCase(json.getAsString())) {
					return each;
				}
			}

			return UNKNOWN;
		}
	}
}
