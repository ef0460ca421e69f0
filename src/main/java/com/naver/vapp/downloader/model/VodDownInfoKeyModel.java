package com.naver.vapp.downloader.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * One name/value entry from a download's keys array; only string values are kept for type, name
 * and value.
 */
public class VodDownInfoKeyModel extends VResponseModel {
    private static final String TAG = "VodDownInfoKeyModel";

    private static final String KEY_TYPE = "type";
    private static final String KEY_NAME = "name";
    private static final String KEY_VALUE = "value";

    public String type;
    public String name;
    public String value;

    @Override
    public void parseObjectResult(JsonParser parser) throws IOException {
        if(parser == null)
            return;

        JsonToken jsonToken;
        String key;
        // Reads until the end of the object; empty field names are skipped, and any field or token
        // type not handled here is passed to ignoreUnknownField so the parser stays in step.
        while (((jsonToken = parser.nextToken()) != JsonToken.END_OBJECT)) {
            key = parser.getCurrentName();

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            jsonToken = parser.nextToken();

            if (KEY_TYPE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    type = parser.getText();
                    continue;
                }
            } else if (KEY_NAME.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    name = parser.getText();
                    continue;
                }
            } else if (KEY_VALUE.equals(key)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    value = parser.getText();
                    continue;
                }
            }

            JsonModel.ignoreUnknownField(parser, jsonToken);
        }
    }
}
