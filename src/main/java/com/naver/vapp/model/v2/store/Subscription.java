package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

public class Subscription {
    @JsonAdapter(ResultSerializer.class)
    public enum Result {
        OK,
        NEED_RECEIPT,
        INVALID;
        /**
         * Matches constant names ignoring case. Any unmatched string gives INVALID, but a null
         * value throws NullPointerException.
         */
        public static Result safeParsing(String value) {
            Result result = Result.INVALID;
            for (Result ii : Result.values()) {
                if (value.equalsIgnoreCase(ii.name())) {
                    result = ii;
                    break;
                }
            }
            return result;
        }
    }

    // API
    public String orderId;
    public Result result;

    /**
     * Applies the same case-insensitive rule for Gson: an unknown value maps to INVALID instead of
     * failing the parse.
     */
    public static class ResultSerializer implements JsonDeserializer<Enum<Subscription.Result>> {
        @Override
        public Enum<Result> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            Result[] enums = Result.values();
            for (Result sourceEnum : enums) {
                if (sourceEnum.name().equalsIgnoreCase(json.getAsString())) {
                    return sourceEnum;
                }
            }
            return Result.INVALID;
        }
    }

    @JsonSetter("result")
    public void setResult(String value) {
        result = Result.safeParsing(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        sb.append("orderId: ").append(orderId).append(" ");
        // result must be set before this runs, since name() is called on it directly.
        sb.append("result: ").append(result.name()).append(" ");
        sb.append("}");
        return sb.toString();
    }
}
