package com.naver.vapp.downloader.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * The download part of one video entry: file size, source, and keys such as auth and MD5.
 */
public class VodDownInfoVideoListDownloadModel extends VResponseModel {
    private static final String KEY_SIZE = "size";
    private static final String KEY_KEYS = "keys";
    private static final String KEY_SOURCE_TYPE = "sourceType";
    private static final String KEY_SOURCE = "source";

    public long size;
    public VResponseModelList<VodDownInfoKeyModel> keys;
    public String sourceType;
    public String source;

    public VodDownInfoVideoListDownloadModel(JsonParser jp) throws IOException {
        super();
        parseObjectResult(jp);
    }

    /**
     * Returns the value of the first key named auth, or null when keys is absent or has no such
     * entry.
     */
    public String getAuthValue() {
        String result = null;

        if (keys != null && keys.size() > 0) {
            for (VodDownInfoKeyModel each : keys) {
                if ("auth".equals(each.name)) {
                    result = each.value;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Returns the value of the first key named MD5, matched case-sensitively, or null when absent.
     */
    public String getMd5Value() {
        String result = null;

        if (keys != null && keys.size() > 0) {
            for (VodDownInfoKeyModel each : keys) {
                if ("MD5".equals(each.name)) {
                    result = each.value;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if(jp == null)
            return;

        JsonToken jsonToken;
        String key;
        while (((jsonToken = jp.nextToken()) != JsonToken.END_OBJECT)) {
            key = jp.getCurrentName();

            if (TextUtils.isEmpty(key))
                continue;

            jsonToken = jp.nextToken();

            if (KEY_SIZE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    // Here size arrives as a JSON string, so a numeric size token is skipped and
                    // size stays 0; a non-numeric string throws NumberFormatException.
                    size = Long.valueOf(jp.getText());
                    continue;
                }
            } else if (KEY_KEYS.equals(key)) {
                if (jsonToken == JsonToken.START_ARRAY) {
                    keys = new VResponseModelList<VodDownInfoKeyModel>(jp, VodDownInfoKeyModel.class);
                    continue;
                }
            } else if (KEY_SOURCE_TYPE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    sourceType = jp.getText();
                    continue;
                }
            } else if (KEY_SOURCE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    source = jp.getText();
                    continue;
                }
            }

            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }
}
