package tv.vlive.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** 당첨결과 */
@JsonAdapter(WinStatus.WinStatusSerializer.class)
public enum  WinStatus {
    WIN, WAIT, FAIL, UNKNOWN;

    /**
     * The Jackson path. Null or empty input gives UNKNOWN; otherwise the name is matched ignoring
     * case.
     */
    @JsonCreator
    public static WinStatus safeParsing(String status) {
        if (TextUtils.isEmpty(status)) {
            return UNKNOWN;
        }
        for (WinStatus type : values()) {
            if (type.toString().equalsIgnoreCase(status)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * The Gson path, matching by name ignoring case with UNKNOWN as the fallback; unlike
     * safeParsing it has no explicit check for empty input.
     */
    public static class WinStatusSerializer implements JsonDeserializer<Enum<WinStatus>> {
        @Override
        public Enum<WinStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (WinStatus type : WinStatus.values()) {
                if (type.name().equalsIgnoreCase(json.getAsString())) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
