package com.naver.vapp.model.v2.auth;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Authentication state of the user, plus the dates and period strings as the server sends them.
 */
public class UserAuthResult {

    public AuthStatus authStatus;
    public String parentAuthPeriodMonths;
    public String selfAuthYmdt;
    public String parentAuthYmdt;
    public String birthDate;

    /**
     * Gson goes through AuthStatusSerializer and Jackson through parse; both map unknown text to
     * OK, so keep the two in step.
     */
    @JsonAdapter(AuthStatus.AuthStatusSerializer.class)
    public enum AuthStatus {
        SELF_AUTH,
        PARENT_AUTH,
        OK;

        /**
         * Matches case-insensitively; null or unmatched text yields OK rather than failing.
         */
        @JsonCreator
        public static AuthStatus parse(String val) {
            AuthStatus[] subtypeArray = values();
            for (AuthStatus authStatus : subtypeArray) {
                if (authStatus.name().equalsIgnoreCase(val)) {
                    return authStatus;
                }
            }
            return OK;
        }

        /**
         * Calls getAsString on the element, so a JSON object or array here throws instead of
         * falling back to OK.
         */
        public static class AuthStatusSerializer implements JsonDeserializer<Enum<AuthStatus>> {
            @Override
            public Enum<AuthStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                AuthStatus[] values = AuthStatus.values();
                for (AuthStatus authStatus : values) {
                    if (authStatus.name().equalsIgnoreCase(json.getAsString())) {
                        return authStatus;
                    }
                }
                return AuthStatus.OK;
            }
        }
    }

}
