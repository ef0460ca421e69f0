package com.naver.vapp.model.v.like;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Result of an unlike request: status code, server message and the updated like count.
 */
public class LikeItUnlikeResultModel extends LikeItResultModel {
    private static final String JSON_RESULT_MESSAGE = "resultMessage";
    private static final String JSON_LIKE_IT_COUNT = "likeItCount";

    public String resultMessage;
    public int likeItCount;

    public LikeItUnlikeResultModel() {
    }

    public LikeItUnlikeResultModel(JsonParser jsonParser) throws IOException {
        this.loadJson(jsonParser);
    }

    @Override
    public void loadJson(JsonParser jsonParser) throws IOException {
        if (jsonParser != null) {
            JsonToken token;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                if (TextUtils.isEmpty(fieldName))
                    continue;
                token = jsonParser.nextToken();
                if (JSON_RESULT_STATUS_CODE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_INT) {
                        this.resultStatusCode = LikeItResultStatusCode.fromInteger(jsonParser.getIntValue());
                        continue;
                    }
                } else if (JSON_RESULT_MESSAGE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        this.resultMessage = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_LIKE_IT_COUNT.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_INT) {
                        this.likeItCount = jsonParser.getIntValue();
                        continue;
                    }
                }

                // Skips unknown fields and known fields with an unexpected token type.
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
        stringBuilder.append(", resultMessage: ");
        stringBuilder.append(resultMessage);
        stringBuilder.append(", likeItCount: ");
        stringBuilder.append(likeItCount);
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
