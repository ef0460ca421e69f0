package com.naver.vapp.ui.main.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.ChannelPlusType;

import java.io.IOException;

/**
 * One ranked channel entry, filled either by the streaming parser below or through Jackson
 * setters.
 */
public class ChannelRankingModel extends VResponseModel {

    private static final String JSON_CHANNEL_PLUS_TYPE = "channelPlusType";
    private static final String JSON_CHANNEL_SEQ = "channelSeq";
    private static final String JSON_RANK = "rank";
    private static final String JSON_CHANNEL_NAME = "channelName";
    private static final String JSON_CHANNEL_PROFILE_IMAGE = "channelProfileImg";
    private static final String JSON_SCORE = "score";

    public int channelSeq;
    public int rank;
    public String channelName;
    public String channelProfileImg;
    public ChannelPlusType channelPlusType;
    public int score;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        // Walks fields until the object ends; fields that are missing or have an unexpected token
        // type keep their defaults (0 or null).
        if (jp != null) {
            JsonToken currentToken = null;
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }

                // Advances to the value token; each matched field must continue, otherwise the
                // value is skipped below.
                currentToken = jp.nextToken();
                if (JSON_CHANNEL_SEQ.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_NUMBER_INT) {
                        channelSeq = jp.getIntValue();
                        continue;
                    }
                } else if (JSON_RANK.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_NUMBER_INT) {
                        rank = jp.getIntValue();
                        continue;
                    }
                } else if (JSON_CHANNEL_NAME.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_STRING) {
                        channelName = jp.getText();
                        continue;
                    }
                } else if (JSON_CHANNEL_PROFILE_IMAGE.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_STRING) {
                        channelProfileImg = jp.getText();
                        continue;
                    }
                } else if (JSON_SCORE.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_NUMBER_INT) {
                        score = jp.getIntValue();
                        continue;
                    }
                }

                else if (JSON_CHANNEL_PLUS_TYPE.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_STRING) {
                        channelPlusType = ChannelPlusType.safeParsing(jp.getText());
                        continue;
                    }
                }
                // Reached for unknown names and for known names with the wrong token type, so the
                // parser stays aligned with the next field.
                JsonModel.ignoreUnknownField(jp, currentToken);
            }
        }
    }

    /**
     * Keeps Jackson data binding going through the same safeParsing as the streaming path.
     */
    @JsonSetter(JSON_CHANNEL_PLUS_TYPE)
    public void setChannelPlusType(String value) {
        channelPlusType = ChannelPlusType.safeParsing(value);
    }

    @JsonIgnore
    public boolean isChannelPlus() {
        // Only PREMIUM counts; any other type or null is false.
        if (channelPlusType != null && ChannelPlusType.PREMIUM.equals(channelPlusType)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
