package tv.vlive.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** 당첨 방식*/
@JsonAdapter(WinType.WinTypeSerializer.class)
public enum WinType{
    FIRST_COME, RANDOM, UNKNOWN;

    /**
     * Null or empty input gives UNKNOWN, as does any name that does not match ignoring case.
     */
    @JsonCreator
    public static WinType safeParsing(String status) {
        if (TextUtils.isEmpty(status)) {
            return UNKNOWN;
        }
        for (WinType type : values()) {
            if (type.toString().equalsIgnoreCase(status)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Gson deserializer; getAsString throws on an element that is not a primitive.
     */
    public static class WinTypeSerializer implements JsonDeserializer<Enum<WinType>> {
        @Override
        public Enum<WinType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (WinType type : WinType.values()) {
                if (type.name().equalsIgnoreCase(json.getAsString())) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
