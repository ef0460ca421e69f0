package tv.vlive.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson maps unmatched strings to NONE, so a missing or unexpected value means no extra
 * authentication step.
 */
@JsonAdapter(AuthenticationForPurchase.AuthenticationForPurchaseSerializer.class)
public enum AuthenticationForPurchase {
    REAL_NAME,
    PARENT,
    NONE;

    public static class AuthenticationForPurchaseSerializer implements JsonDeserializer<Enum<AuthenticationForPurchase>> {
        @Override
        public Enum<AuthenticationForPurchase> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (AuthenticationForPurchase e: AuthenticationForPurchase.values()) {
                if(e.name().equalsIgnoreCase(json.getAsString())){
                    return e;
                }
            }
            return NONE;
        }
    }

    public static AuthenticationForPurchase safeParse(String s){
        return safeParse(s, NONE);
    }

    /**
     * Any exception, including a null s, returns defaultValue. toUpperCase() uses the default
     * locale, so "real_name" only matches REAL_NAME when the locale's case mapping keeps the
     * letters as they are.
     */
    public static AuthenticationForPurchase safeParse(String s, AuthenticationForPurchase defaultValue) {
        try {
            return AuthenticationForPurchase.valueOf(s.toUpperCase());
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
