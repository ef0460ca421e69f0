package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Holds the counts returned when a viewer leaves a live stream; both stay 0 unless sent as
 * integers.
 */
public class EndLiveLeaveModel extends VResponseModel {
    public int watchedCount;
    public int likeCount;

    private static final String JSON_WATCHED_COUNT = "watchedCount";
    private static final String JSON_LIKE_COUNT = "likeCount";

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }

        // Stops at the closing brace of the current object, so nested objects must be skipped by
        // ignoreUnknownField.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String field = jp.getCurrentName();

            if (TextUtils.isEmpty(field)) {
                continue;
            }

            JsonToken current = jp.nextToken();

            if (JSON_WATCHED_COUNT.equals(field)) {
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
            // Non-integer values for known keys fall through here too, keeping the parser aligned
            // on field names.
            JsonModel.ignoreUnknownField(jp, current);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("watchedCount:").append(watchedCount);
        sb.append("\n").append("likeCount:").append(likeCount);
        return sb.toString();
    }
}
