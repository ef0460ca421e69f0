package tv.vlive.model;

import android.os.Bundle;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.naver.support.util.ObjectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ModelMapper {
    /**
     * Lenient settings: unknown properties are skipped and unrecognized enum values read as null,
     * so extra fields in the input do not fail parsing.
     */
    public static final ObjectMapper mapper = new ObjectMapper()
            .configure(JsonParser.Feature.IGNORE_UNDEFINED, true)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(JsonParser.Feature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER, true);

    /**
     * Compares the serialized JSON forms rather than identity or equals().
     */
    public static boolean equals(Object a, Object b) {
        return ObjectUtils.equal(toJson(a), toJson(b));
    }

    /**
     * Reads JSON stored under the class's canonical name. Returns null for null arguments, a
     * missing key or any parse failure.
     */
    public static <T> T fromBundle(Bundle bundle, Class<T> clazz) {
        if (bundle == null || clazz == null) {
            return null;
        }
        String json = bundle.getString(clazz.getCanonicalName());
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when parsing throws IOException. Reads and writes share the class lock, so
     * calls run one at a time.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        synchronized (ModelMapper.class) {
            try {
                return mapper.readValue(json, clazz);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * Entries that fail to parse are dropped, so the result can be shorter than the input and
     * indexes may not line up.
     */
    public static <T> ArrayList<T> fromJsonList(List<String> jsonList, Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        for (String json : jsonList) {
            T entry = fromJson(json, clazz);
            if (entry != null) {
                result.add(entry);
            }
        }
        return result;
    }

    public static String toJson(Object object) {
        synchronized (ModelMapper.class) {
            try {
                return mapper.writeValueAsString(object);
            } catch (JsonProcessingException e) {
                return null;
            }
        }
    }

    /**
     * Objects that fail to serialize are skipped, so the output can be shorter than the input.
     */
    public static <T> ArrayList<String> toJsonList(List<T> list) {
        ArrayList<String> jsonList = new ArrayList<>();
        for (T object : list) {
            String json = toJson(object);
            if (json != null) {
                jsonList.add(json);
            }
        }
        return jsonList;
    }
}
