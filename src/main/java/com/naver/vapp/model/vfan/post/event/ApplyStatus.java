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
 * The Gson adapter and the Jackson creator both use case-insensitive matching.
 */
@JsonAdapter(ApplyStatus.ApplyStatusSerializer.class)
public enum ApplyStatus {
	NONE,
	VALID,
	INVALID_TIME,
	UNKNOWN;

	/**
	 * Empty or null input and unmatched names both map to UNKNOWN; the match ignores case.
	 */
	@JsonCreator
	public static ApplyStatus safeParsing(String value) {
		if (TextUtils.isEmpty(value)) {
			return UNKNOWN;
		}
		ApplyStatus[] values = ApplyStatus.values();
		for (ApplyStatus each : values) {
			if (each.toString().equalsIgnoreCase(value)) return each;
		}
		return UNKNOWN; // if not found.
	}

	public static class ApplyStatusSerializer implements JsonDeserializer<Enum<ApplyStatus>> {
		@Override
		public Enum<ApplyStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			ApplyStatus[] values = ApplyStatus.values();
			for (ApplyStatus each : values) {
				// getAsString on an unexpected element type can throw; unmatched strings fall back
				// to UNKNOWN.
				if (each.name().equalsIgnoreCase(json.getAsString())) {
					return each;
				}
			}

			return UNKNOWN;
		}
	}
}
