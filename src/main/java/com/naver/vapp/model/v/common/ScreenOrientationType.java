package com.naver.vapp.model.v.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson reads this enum through the case-insensitive deserializer below; Jackson uses
 * safeParseString.
 */
@JsonAdapter(ScreenOrientationType.ScreenOrientationTypeSerializer.class)
public enum ScreenOrientationType {
    HORIZONTAL, VERTICAL;

    /**
     * Matching is exact and case-sensitive. Null or unknown text gives VERTICAL.
     */
    @JsonCreator
    public static ScreenOrientationType safeParseString(final String value) {
        try {
            return valueOf(value);
        } catch (RuntimeException e) {
            return VERTICAL;
        }
    }

    public static class ScreenOrientationTypeSerializer implements JsonDeserializer<Enum<ScreenOrientationType>> {
        @Override
        public Enum<ScreenOrientationType> deserialize(final JsonElement jsonElement, final Type type,
                final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // Names are compared ignoring case, so "horizontal" maps to HORIZONTAL. Anything
            // unmatched gives VERTICAL.
            for (ScreenOrientationType screenOrientationType : values()) {
                if (screenOrientationType.name().equalsIgnoreCase(jsonElement.getAsString())) {
                    return screenOrientationType;
                }
            }
            return VERTICAL;
        }
    }
}
