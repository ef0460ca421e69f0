package com.naver.vapp.model.v.play;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

import tv.vlive.feature.gfp.GfpAdParam;

/**
 * Live stream variant; always reports itself as encoded and remote.
 */
public class LivePlayInfoModel extends VResponseModel implements PlayInfoModel {
    private static final String JSON_STREAM_NAME = "streamName";
    private static final String JSON_STREAM_VALUE = "streamValue";
    private static final String JSON_SERVICE_URL = "serviceUrl";
    private static final String JSON_BITRATE = "bitrate";
    private static final String JSON_GFP_AD_PARAM = "gfpAdParam";

    private String streamName;
    private int streamValue;
    private String serviceUrl;
    private String secureParam;
    private BitrateModel bitrate;
    private GfpAdParam gfpAdParam;

    public double getVideoBitrate() {
        // A missing bitrate object makes the access throw; the catch turns that into 0.
        try {
            return this.bitrate.video;
        } catch (Exception e) {
            return 0;
        }
    }

    public double getAudioBitrate() {
        try {
            return this.bitrate.audio;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void parseObjectResult(JsonParser jsonParser) throws IOException {
        if (jsonParser != null) {
            JsonToken token;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                if (TextUtils.isEmpty(fieldName))
                    continue;
                token = jsonParser.nextToken();

                if (JSON_STREAM_NAME.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        streamName = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_STREAM_VALUE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_INT) {
                        streamValue = jsonParser.getIntValue();
                        continue;
                    }
                } else if (JSON_SERVICE_URL.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        serviceUrl = jsonParser.getText();
                        // secureParam is everything after ".m3u8", e.g. "a/b.m3u8?k=1" gives
                        // "?k=1". Without ".m3u8" the index is -1, so the substring starts at 4
                        // and a URL shorter than four characters throws.
                        int idx = serviceUrl.indexOf(".m3u8");
                        secureParam = serviceUrl.substring(idx + 5);
                        continue;
                    }
                } else if (JSON_BITRATE.equals(fieldName)) {
                    // Nested object is parsed by BitrateModel, which consumes up to its
                    // END_OBJECT.
                    if (token == JsonToken.START_OBJECT) {
                        bitrate = new BitrateModel(jsonParser);
                        continue;
                    }
                } else if (JSON_GFP_AD_PARAM.equals(fieldName)) {
                    if (token == JsonToken.START_OBJECT) {
                        gfpAdParam = new GfpAdParam(jsonParser);
                        continue;
                    }
                }

                ignoreUnknownField(jsonParser, token);
            }
        }
    }

    @Override
    public String toString() {
        return "streamName:" + streamName + "\nstreamValue:" + streamValue + "\nserviceUrl:" + serviceUrl + "\nbitrate:" + bitrate;
    }

    @Override
    public String getPlayUrl() {
        return serviceUrl;
    }

    @Override
    public boolean isLocalFile() {
        return false;
    }

    @Override
    public String getSecureParam() {
        return secureParam;
    }

    @Override
    public boolean isEncodingCompleted() {
        return true;
    }

    @Override
    public int getBitrate() {
        // Total rounded down after adding, e.g. 800.6 + 128.6 gives 929.
        return bitrate != null ? (int)(bitrate.video + bitrate.audio) : 0;
    }

    @Override
    public String getQualityName() {
        return streamName;
    }

    @Override
    public int getQualityBitrate() {
        return bitrate != null ? (int)bitrate.video : 0;
    }

    @Override
    public int getQualityHeight() {
        // Stream value is used as the quality height.
        return streamValue;
    }
}
