package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * One stream key entry. type selects its role: "url" with name "auth" supplies the key URL, and
 * "param" supplies a query parameter.
 */
public class EndVodPlayInfoStreamKeyModel extends VResponseModel {
    private static final String JSON_TYPE = "type";
    private static final String JSON_NAME = "name";
    private static final String JSON_VALUE = "value";

    public String type;
    public String name;
    public String value;

    public EndVodPlayInfoStreamKeyModel() {
    }

    public EndVodPlayInfoStreamKeyModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    /**
     * Parses fields until END_OBJECT. Any of type, name or value may stay null when it is missing
     * or is not a string, and callers in EndVodPlayInfoStreamModel dereference type and name.
     */
    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            JsonToken nextToken = jp.nextToken();
            if (JSON_TYPE.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    type = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_NAME.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    this.name = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_VALUE.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    value = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else {
                JsonModel.ignoreUnknownField(jp, nextToken);
            }
        }
    }

    @Override
    public String toString() {
        return "type:" + type
                + "\nname:" + name
                + "\nvalue:" + value;
    }
}
