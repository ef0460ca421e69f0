package com.naver.vapp.model.v.like;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Result of a like request: status code, the Y/N flag string and the updated like count, filled
 * from one JSON object.
 */
public class LikeItLikeResultModel extends LikeItResultModel {
    private static final String JSON_LIKE_IT_CONTENTS_Y_N = "likeItContentsYn";
    private static final String JSON_LIKE_IT_COUNT = "likeItCount";

    public String likeItContentsYn;
    public int likeItCount;

    public LikeItLikeResultModel() {
    }

    public LikeItLikeResultModel(JsonParser jsonParser) throws IOException {
        this.loadJson(jsonParser);
    }

    @Override
    public void loadJson(JsonParser jsonParser) throws IOException {
        if (jsonParser != null) {
            JsonToken token;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Tokens without a name are passed over without consuming a value, so only name
                // tokens advance to a value read.
                if (TextUtils.isEmpty(fieldName))
                    continue;
                token = jsonParser.nextToken();
                if (JSON_RESULT_STATUS_CODE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_INT) {
                        this.resultStatusCode = LikeItResultStatusCode.fromInteger(jsonParser.getIntValue());
                        continue;
                    }
                } else if (JSON_LIKE_IT_CONTENTS_Y_N.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        this.likeItContentsYn = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_LIKE_IT_COUNT.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_INT) {
                        this.likeItCount = jsonParser.getIntValue();
                        continue;
                    }
                }

                // Reached for unknown names and for known names with the wrong value type; skips
                // the value, including nested structures.
                ignoreUnknownField(jsonParser, token);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{ resultStatusCode: ");
        if (resultStatusCode != null) {
            stringBuilder.append(resultStatusCode);
        } else {
            stringBuilder.append("null");
        }
        stringBuilder.append(", likeItContentsYn: ");
        stringBuilder.append(likeItContentsYn);
        stringBuilder.append(", likeItCount: ");
        stringBuilder.append(likeItCount);
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
