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
 * Gson reads this through the nested adapter and Jackson through safeParsing. Both ignore case and
 * map unmatched values to UNKNOWN.
 */
@JsonAdapter(PostEventAnnounceStatus.PostEventAnnounceStatusSerializer.class)
public enum PostEventAnnounceStatus {
    READY,
    COMPLETED,
    DELAY,
    UNKNOWN;

    @JsonCreator
    public static PostEventAnnounceStatus safeParsing(String value) {
        if (TextUtils.isEmpty(value)) {
            return UNKNOWN;
        }
        for (PostEventAnnounceStatus status : values()) {
            if (status.toString().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public static class PostEventAnnounceStatusSerializer implements JsonDeserializer<Enum<PostEventAnnounceStatus>> {
        @Override
        public Enum<PostEventAnnounceStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            PostEventAnnounceStatus[] statuses = values();
            int count = statuses.length;

            for(int i = 0; i < count; ++i) {
                PostEventAnnounceStatus status = statuses[i];
                if (status.name().equalsIgnoreCase(json.getAsString())) {
                    return status;
                }
            }

            return UNKNOWN;
        }
    }
}
