package tv.vlive.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson uses the adapter below, while Jackson uses the JsonCreator factory; both map unknown input
 * to UNKNOWN.
 */
@JsonAdapter(FanshipBundleType.FanshipBundleTypeSerializer.class)
public enum FanshipBundleType {
    ONGOING,
    OFFICIAL,
    UNKNOWN;

    @JsonCreator
    public static FanshipBundleType safeParsing(String typeStr) {
        if (TextUtils.isEmpty(typeStr)) return UNKNOWN;
        FanshipBundleType[] types = FanshipBundleType.values();
        for (FanshipBundleType type : types) {
            if (type.toString().equalsIgnoreCase(typeStr)) return type;
        }
        return UNKNOWN;
    }

    public static class FanshipBundleTypeSerializer implements JsonDeserializer<Enum<FanshipBundleType>> {
        @Override
        public Enum<FanshipBundleType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            FanshipBundleType[] types = FanshipBundleType.values();
            for (FanshipBundleType type : types) {
                if (type.name().equalsIgnoreCase(json.getAsString())) return type;
            }
            return UNKNOWN;
        }
    }
}
