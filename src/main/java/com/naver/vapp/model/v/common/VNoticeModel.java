package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

public class VNoticeModel extends VResponseModel {
    private static final String JSON_KEY = "key";
    private static final String JSON_LABEL = "label";

    public String key;
    public String label;

    public VNoticeModel() {
    }

    /**
     * Reads fields straight from the parser, so the parser is expected to be positioned at the
     * start of this object.
     */
    public VNoticeModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        // A null parser leaves key and label unset rather than throwing.
        if (jp == null) {
            return;
        }
        // Stops at the first END_OBJECT; each nested value is skipped by ignoreUnknownField, so
        // the loop ends at this object's own closing brace.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();
            // Tokens without a field name, such as the opening START_OBJECT, are skipped so the
            // next token read is a field name.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Advances onto the value; from here the current token is the value of the named
            // field.
            JsonToken jsonToken = jp.nextToken();
            if (JSON_KEY.equals(name)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    key = jp.getText();
                    continue;
                }
            } else if (JSON_LABEL.equals(name)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    label = jp.getText();
                    continue;
                }
            }
            // Reached for unknown names and also for key or label whose value is not a string, so
            // such values are skipped and the field stays unchanged.
            ignoreUnknownField(jp, jsonToken);
        }
    }

    @Override
    public String toString() {
        // Prints each constant name right before its value, with no separator, for example
        // "keyabc\nlabelxyz".
        return JSON_KEY + key + "\n" + JSON_LABEL + label;
    }
}
