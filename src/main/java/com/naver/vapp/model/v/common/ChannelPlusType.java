package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson uses the nested deserializer, while Jackson uses safeParsing through JsonCreator; both fall
 * back to BASIC.
 */
@JsonAdapter(ChannelPlusType.ChannelPlusTypeSerializer.class)
public enum ChannelPlusType {
	BASIC, PREMIUM;

	@JsonCreator
	public static ChannelPlusType safeParsing(String string) {
		// Null, empty or unknown text, compared without regard to case, all yield BASIC.
		if (TextUtils.isEmpty(string)) {
			return BASIC;
		}

		for (ChannelPlusType channelPlusType:values()) {
			if (channelPlusType.toString().equalsIgnoreCase(string)) {
				return channelPlusType;
			}
		}

		return BASIC;
	}

	public static class ChannelPlusTypeSerializer implements JsonDeserializer<Enum<ChannelPlusType>> {
		@Override
		public Enum<ChannelPlusType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			for (ChannelPlusType channelPlusType : values()) {
				if (channelPlusType.name().equalsIgnoreCase(json.getAsString())) {
					return channelPlusType;
				}
			}
			return BASIC;
		}
	}
}
