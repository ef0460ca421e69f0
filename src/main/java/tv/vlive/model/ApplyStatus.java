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
 * Gson reads this enum through the deserializer below. Any value that matches no constant name,
 * ignoring case, becomes UNKNOWN instead of failing the parse.
 */
@JsonAdapter(ApplyStatus.ApplyStatusSerializer.class)
public enum ApplyStatus {
    NONE,
    VALID,
    INVALID_TIME,
    UNKNOWN;

    public static class ApplyStatusSerializer implements JsonDeserializer<Enum<ApplyStatus>> {
        @Override
        public Enum<ApplyStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // json.getAsString() is called once per constant. A JSON null or an object element
            // does not reach the UNKNOWN fallback.
            for (ApplyStatus e:ApplyStatus.values()) {
                if(e.name().equalsIgnoreCase(json.getAsString())){
                    return e;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Jackson path. A null or empty string returns UNKNOWN before any name is compared.
     */
    @JsonCreator
    public static ApplyStatus safeParsing(String jsonValue){
        if(TextUtils.isEmpty(jsonValue)){
            return UNKNOWN;
        }
        for (ApplyStatus type : values()) {
            if(type.toString().equalsIgnoreCase(jsonValue)){
                return type;
            }
        }
        return UNKNOWN;
    }
}
