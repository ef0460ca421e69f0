package com.naver.vapp.model.v.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(Gender.GenderSerializer.class)
public enum Gender {
	MALE,
	FEMALE,
	OTHER;

	public static Gender safeParse(String text) {
		return safeParse(text, OTHER);
	}

	/**
	 * toUpperCase makes the match case-insensitive; null text throws inside the try and returns
	 * the default.
	 */
	public static Gender safeParse(String text, Gender defaultGender) {
		try {
			return Gender.valueOf(text.toUpperCase());
		} catch (Exception ex) {
			return defaultGender;
		}
	}

	/**
	 * A case-insensitive name match; anything else, including unknown text, maps to OTHER.
	 */
	public static class GenderSerializer implements JsonDeserializer<Enum<Gender>> {
		@Override
		public Enum<Gender> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			for (Gender gender : Gender.values()) {
				if (gender.name().equalsIgnoreCase(json.getAsString())) {
					return gender;
				}
			}
			return OTHER;
		}
	}
}
