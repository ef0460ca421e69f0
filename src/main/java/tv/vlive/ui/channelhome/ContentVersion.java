package tv.vlive.ui.channelhome;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@Keep
@JsonAdapter(ContentVersion.ContentVersionSerializer.class)
public enum ContentVersion {
    BASIC,
    RABBIT;

    /**
     * Matches names ignoring case; null or unknown values fall back to BASIC rather than failing.
     */
    @JsonCreator
    public static ContentVersion safeParsing(String str) {
        for (ContentVersion value : values()) {
            if (value.toString().equalsIgnoreCase(str)) return value;
        }
        return BASIC;
    }

    /**
     * The Gson path follows the same rule: names ignoring case, anything else becomes BASIC.
     */
    public static class ContentVersionSerializer implements JsonDeserializer<Enum<ContentVersion>> {
        @Override
        public Enum<ContentVersion> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for(ContentVersion value : ContentVersion.values()) {
                if(value.name().equalsIgnoreCase(json.getAsString())) {
                    return value;
                }
            }
            return BASIC;
        }
    }
}
