package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * VOD meta info: master video id and service id, parsed right in the constructor.
 */
public class EndVodPlayInfoMetaModel extends VResponseModel {
    public String masterVideoId;
    public String serviceId;
    private static final String JSON_MASTER_VIDEO_ID = "masterVideoId";
    private static final String JSON_SERVICE_ID = "serviceId";

    /**
     * The parser must be positioned at the start of the meta object; a null parser leaves both ids
     * null.
     */
    public EndVodPlayInfoMetaModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        // Only string values are stored; any other token type for these fields is skipped and the
        // field stays null.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldname)) {
                continue;
            }
            JsonToken jsonToken = jp.nextToken();
            if (JSON_MASTER_VIDEO_ID.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    masterVideoId = jp.getText();
                    continue;
                }
            } else if (JSON_SERVICE_ID.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    serviceId = jp.getText();
                    continue;
                }
            }
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }

    @Override
    public String toString() {
        return "masterVideoId:" + masterVideoId + "\nserviceId:" + serviceId;
    }
}
