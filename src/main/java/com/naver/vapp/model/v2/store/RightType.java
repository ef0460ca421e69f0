package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Unknown or empty values map to STREAM_DOWN, which grants both streaming and download, in both
 * Jackson and Gson.
 */
@JsonAdapter(RightType.RightTypeSerializer.class)
public enum RightType {
    STREAMING,
    DOWNLOAD,
    STREAM_DOWN,
    VCOIN,
    VCOIN_EXTRA;

    @JsonCreator
    public static RightType safeParsing(String str) {
        if (TextUtils.isEmpty(str)) return STREAM_DOWN;
        else {
            for (RightType type : RightType.values()) {
                if (type.name().equals(str)) return type;
            }
            return STREAM_DOWN;
        }
    }


    public static class RightTypeSerializer implements JsonDeserializer<Enum<RightType>> {
        @Override
        public Enum<RightType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            for (RightType rightType : RightType.values()) {
                // Exact, case-sensitive match. getAsString on a JSON null or object throws.
                if (rightType.name().equals(json.getAsString()))
                    return rightType;
            }
            return RightType.STREAM_DOWN;
        }
    }

}
