package tv.vlive.ui.home.account;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson uses PasswordSerializer, so unknown JSON values become NONE instead of failing.
 */
@JsonAdapter(Password.PasswordSerializer.class)
public enum Password {
    DONE, NONE;

    public static Password parse(String value) {
        return parseOrDefault(value, NONE);
    }

    /**
     * Matching ignores case; null or unknown input yields defaultValue because every exception is
     * caught.
     */
    public static Password parseOrDefault(String value, Password defaultValue) {
        try {
            return valueOf(value.toUpperCase());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static class PasswordSerializer implements JsonDeserializer<Enum<Password>>
    {
        @Override
        public Enum<Password> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            // Case-insensitive match on the constant name; a non-primitive element makes
            // getAsString throw.
            for (Password value : Password.values()) {
                if (value.name().equalsIgnoreCase(json.getAsString()))
                    return value;
            }

            return Password.NONE;
        }
    }
}
