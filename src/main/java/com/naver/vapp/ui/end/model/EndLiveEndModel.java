package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Holds the counts returned when a live stream ends; each field stays 0 when its key is absent or
 * not an integer.
 */
public class EndLiveEndModel extends VResponseModel {
    public int videoSeq;
    public int watchedCount;
    public int likeCount;

    private static final String JSON_VIDEO_SEQ = "videoSeq";
    private static final String JSON_WATCHED_COUNT = "watchedCount";
    private static final String JSON_LIKE_COUNT = "likeCount";

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }

        // Reads fields until the object closes; the parser must already be inside the result
        // object.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String field = jp.getCurrentName();

            // A token with no field name is skipped here, so its value is never consumed as a
            // field.
            if (TextUtils.isEmpty(field)) {
                continue;
            }

            // Moves onto the value so its type can be checked before reading.
            JsonToken current = jp.nextToken();

            if (JSON_VIDEO_SEQ.equals(field)) {
                if (current == JsonToken.VALUE_NUMBER_INT) {
                    videoSeq = jp.getIntValue();
                    continue;
                }
            }
            else if (JSON_WATCHED_COUNT.equals(field)) {
                if (current == JsonToken.VALUE_NUMBER_INT) {
                    watchedCount = jp.getIntValue();
                    continue;
                }
            }
            else if (JSON_LIKE_COUNT.equals(field)) {
                if (current == JsonToken.VALUE_NUMBER_INT) {
                    likeCount = jp.getIntValue();
                    continue;
                }
            }
            // Reached for unknown keys and for known keys whose value is not an integer, so the
            // value is skipped rather than read as the next field name.
            JsonModel.ignoreUnknownField(jp, current);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("videoSeq:").append(videoSeq);
        sb.append("\n").append("watchedCount:").append(watchedCount);
        sb.append("\n").append("likeCount:").append(likeCount);
        return sb.toString();
    }
}
