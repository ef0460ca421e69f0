package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Rehearsal entry parsed from JSON; it can be turned into a VideoModel flagged as a rehearsal.
 */
public class RehearsalModel extends VResponseModel {
    private static final String TAG = "RehearsalModel";

    private static final String JSON_REHEARSAL_SEQ = "rehearsalSeq";
    private static final String JSON_LIVE_THUMB_YN = "liveThumbYn";
    private static final String JSON_TITLE = "title";
    private static final String JSON_THUMB = "thumb";
    private static final String JSON_SCREEN_ORIENTATION = "screenOrientation";
    private static final String JSON_CHANNEL_NAME = "channelName";
    private static final String JSON_CHANNEL_PROFILE_IMG = "channelProfileImg";
    private static final String JSON_CHANNEL_SEQ = "channelSeq";
    private static final String JSON_PUBLISHING_POINT_TYPE = "ppType";
    private static final String JSON_CREATED_AT = "createdAt";

    public int rehearsalSeq;
    public int channelSeq;
    public boolean liveThumbYn;
    public String title;
    public String thumb;
    public ScreenOrientationType screenOrientation;
    public String channelName;
    public String channelProfileImg;
    public PublishingPointType ppType;
    public String createdAt;

    public RehearsalModel() {
    }

    /**
     * Builds the model from a parser that is positioned inside the rehearsal object.
     */
    public RehearsalModel(JsonParser jp) throws IOException {
        super();
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        JsonToken token;
        String field;
        // Reads until the closing END_OBJECT. A matched field with the wrong token type falls
        // through to ignoreUnknownField.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            field = jp.getCurrentName();
            if (TextUtils.isEmpty(field)) {
                continue;
            }
            token = jp.nextToken();
            if (JSON_REHEARSAL_SEQ.equals(field)) {
                // Only integer tokens are read, so a numeric string leaves the sequence at 0.
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    rehearsalSeq = jp.getIntValue();
                    continue;
                }
            } else if (JSON_CHANNEL_SEQ.equals(field)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    channelSeq = jp.getIntValue();
                    continue;
                }
            } else if (JSON_LIVE_THUMB_YN.equals(field)) {
                // Any token except true, including null or "Y", is stored as false, and no ignore
                // step runs.
                liveThumbYn = token == JsonToken.VALUE_TRUE;
                continue;
            } else if (JSON_TITLE.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    title = jp.getText();
                    continue;
                }
            } else if (JSON_THUMB.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    thumb = jp.getText();
                    continue;
                }
            } else if (JSON_SCREEN_ORIENTATION.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    String value = jp.getText();
                    // An empty string keeps screenOrientation null; other unknown text becomes
                    // VERTICAL through safeParseString.
                    if (!TextUtils.isEmpty(value)) {
                        screenOrientation = ScreenOrientationType.safeParseString(value);
                    }
                    continue;
                }
            } else if (JSON_CHANNEL_NAME.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    channelName = jp.getText();
                    continue;
                }
            } else if (JSON_CHANNEL_PROFILE_IMG.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    channelProfileImg = jp.getText();
                    continue;
                }
            } else if (JSON_CREATED_AT.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    createdAt = jp.getText();
                    continue;
                }
            } else if (JSON_PUBLISHING_POINT_TYPE.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    ppType = PublishingPointType.safeParseString(jp.getText());
                    continue;
                }
            }
            JsonModel.ignoreUnknownField(jp, token);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("title:").append(title).append("\n");
        sb.append("channelName:").append(channelName).append("\n");
        sb.append("channelProfileImg:").append(channelProfileImg).append("\n");
        sb.append("thumb:").append(thumb);
        return sb.toString();
    }

    /**
     * The rehearsal sequence is used as the video sequence, and createdAt is used as the on-air
     * start time.
     */
    public VideoModel toVideoModel() {
        VideoModel model = new VideoModel();
        model.setVideoSeq(rehearsalSeq);
        model.setChannelSeq(channelSeq);
        model.setTitle(title);
        model.setThumb(thumb);
        model.setScreenOrientation(screenOrientation);
        model.setChannelName(channelName);
        model.setChannelProfileImg(channelProfileImg);
        model.setOnAirStartAt(createdAt);
        model.setRehearsal(true);
        return model;
    }

}
