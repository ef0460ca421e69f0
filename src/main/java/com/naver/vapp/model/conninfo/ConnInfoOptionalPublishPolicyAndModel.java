package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Holds high and normal quality publish policies. The no-arg constructor fills both with built-in
 * defaults.
 */
public class ConnInfoOptionalPublishPolicyAndModel extends JsonModel {

    public ConnInfoOptionalPublishQualityPolicyModel high;
    public ConnInfoOptionalPublishQualityPolicyModel normal;

    public ConnInfoOptionalPublishPolicyAndModel() {
        // The boolean chooses the high or normal default profile.
        high = new ConnInfoOptionalPublishQualityPolicyModel(true);
        normal = new ConnInfoOptionalPublishQualityPolicyModel(false);
    }

    @Override
    public void loadJson(final JsonParser jp) throws IOException {
        if (jp != null) {
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                final String fieldName = jp.getCurrentName();
                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }
                JsonToken token = jp.nextToken();
                // A non-object value for high or normal is skipped. The field then keeps its
                // earlier value, which after parsing is null.
                if ("high".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
                    this.high = new ConnInfoOptionalPublishQualityPolicyModel(jp);
                } else if ("normal".equals(fieldName) && (token == JsonToken.START_OBJECT)) {
                    this.normal = new ConnInfoOptionalPublishQualityPolicyModel(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, token);
                }
            }
        }
    }

    /**
     * The no-arg constructor is not run here, so high and normal are null unless they are present
     * in the JSON.
     */
    public ConnInfoOptionalPublishPolicyAndModel(JsonParser jp) throws IOException {
        loadJson(jp);
    }

    @Override
    public String toString() {
        return "";
    }
}
