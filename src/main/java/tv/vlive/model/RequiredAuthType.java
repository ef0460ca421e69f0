package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** 본인/보호자 인증 */
@JsonAdapter(RequiredAuthType.RequiredAuthTypeSerializer.class)
public enum RequiredAuthType {
    /**
     * UNKNOWN is the fallback for unrecognised values in both parsers.
     */
    SELF_AUTH, PARENT_AUTH, DONE, UNKNOWN;

    @JsonCreator
    public static RequiredAuthType safeParsing(String value) {
        return safeParsing(value, UNKNOWN);
    }

    /**
     * A null value or an unknown name throws inside the try, and def is returned instead.
     */
    public static RequiredAuthType safeParsing(String value, RequiredAuthType def) {
        try {
            return valueOf(value.toUpperCase());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Gson path: a case-insensitive name match, otherwise UNKNOWN.
     */
    public static class RequiredAuthTypeSerializer implements JsonDeserializer<Enum<RequiredAuthType>> {
        @Override
        public Enum<RequiredAuthType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (RequiredAuthType type : RequiredAuthType.values()) {
                // getAsString throws for a JSON element that is not a primitive.
                if (type.name().equalsIgnoreCase(json.getAsString())) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
