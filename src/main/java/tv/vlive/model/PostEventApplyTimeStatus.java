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
 * Gson reads this through the nested adapter and Jackson through safeParsing. For example, "on"
 * gives ON and "open" gives UNKNOWN.
 */
@JsonAdapter(PostEventApplyTimeStatus.PostEventApplyTimeStatusSerializer.class)
public enum PostEventApplyTimeStatus {
    READY,
    ON,
    CLOSED,
    UNKNOWN;

    @JsonCreator
    public static PostEventApplyTimeStatus safeParsing(String value) {
        if (TextUtils.isEmpty(value)) {
            return UNKNOWN;
        }
        for (PostEventApplyTimeStatus status : values()) {
            if (status.toString().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public static class PostEventApplyTimeStatusSerializer implements JsonDeserializer<Enum<PostEventApplyTimeStatus>> {
        @Override
        public Enum<PostEventApplyTimeStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            PostEventApplyTimeStatus[] statuses = values();
            int count = statuses.length;

            for(int i = 0; i < count; ++i) {
                PostEventApplyTimeStatus status = statuses[i];
                if (status.name().equalsIgnoreCase(json.getAsString())) {
                    return status;
                }
            }

            return UNKNOWN;
        }
    }
}
